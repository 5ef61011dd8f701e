// Stand-in for the appcompat alert builder's parameter holder: the message and cancelable flag.
package base;

public class DialogParams {
    public String message;
    public boolean cancelable = true;
}
