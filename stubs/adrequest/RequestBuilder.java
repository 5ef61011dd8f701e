// Stand-in for the ads SDK's ad request builder: holds nothing.
package adrequest;

public class RequestBuilder {
}
