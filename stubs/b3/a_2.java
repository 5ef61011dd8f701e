// Stand-in for the image loader's request options base: keeps the downsample choice.
package b3;

public class a_2 {
    /** Set by k() with the fit-centre strategy: the image is shown whole inside the view. */
    public boolean fitInside;

    public a_2 k(v2.n_2 strategy, v2.t_2 transformation, boolean isTransformationRequired) {
        fitInside = strategy == v2.n_2.a;
        return this;
    }
}
