// Stand-in for the image-processing SDK that the app calls under obfuscated names (r7, f7, k7,
// m6); no served package has it. Gives the processor for a set of options.
package f7;

public class a_2 {

    public static a_2 c() {
        return new a_2();
    }

    public r7.b_2 b(r7.c_2 options) {
        return new r7.b_2();
    }
}
