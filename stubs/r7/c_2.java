// Stand-in for the image-processing SDK (see f7.a_2): the processor's options and their builder.
// The stand-in has a single mode, so the mode given is not kept.
package r7;

public class c_2 {

    public static class b_2 {

        public b_2 b(int mode) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
