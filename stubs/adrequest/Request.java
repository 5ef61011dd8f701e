// Stand-in for the ads SDK's ad request: made from a builder, carries nothing.
package adrequest;

public class Request {
    public Request(RequestBuilder builder) {
    }
}
