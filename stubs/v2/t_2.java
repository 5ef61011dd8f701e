// Stand-in for the image loader's fit-centre transformation: a marker.
package v2;

public class t_2 {
}
