// Stand-in for the image-processing SDK (see f7.a_2): the processor's options and their builder.
package r7;

public class c_2 {
    final int mode;

    c_2(int mode) {
        this.mode = mode;
    }

    public static class b_2 {
        private int mode;

        public b_2 b(int mode) {
            this.mode = mode;
            return this;
        }

        public c_2 a() {
            return new c_2(mode);
        }
    }
}
