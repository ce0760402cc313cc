// Stand-in for the duohuo "dh" library's IoC (net.duohuo.dh.ioc): only what the app calls.
package net.duohuo.dh.ioc;

/**
 * Would fill an object's fields annotated with the library's own injection annotations. The
 * callers (AutoRealNameAuthActivity, RechargeActivity, MyFragment) have no such fields — their
 * views are ButterKnife @InjectView fields, bound by ButterKnife — so the call has nothing to do.
 */
public class InjectUtil {

    private InjectUtil() {
    }

    public static void inject(Object target) {
    }
}
