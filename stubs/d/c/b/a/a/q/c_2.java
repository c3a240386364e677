// Stand-in for the ads SDK's initialisation listener.
package d.c.b.a.a.q;

public interface c_2 {

    void a(boolean initializationStatus);
}
