/*
 * Stand-in for the old support library's android.support.v4.app.Fragment: a name only. arouter-api 1.5.2 tests
 * route targets against it (instanceof) and arouter-compiler 1.5.2 looks the type up; no code here is a support
 * fragment, so nothing else is needed.
 */
package android.support.v4.app;

public class Fragment {
}
