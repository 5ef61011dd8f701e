// Stand-in for the image loader's downsample strategy; a is fit-centre.
package v2;

public class n_2 {
    public static final n_2 a = new n_2();
}
