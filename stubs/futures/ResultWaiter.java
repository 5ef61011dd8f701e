// Stand-in for a support library internal type that the compat glue only passes around: no members.
package futures;

public class ResultWaiter {
}
