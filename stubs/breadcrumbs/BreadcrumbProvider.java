// Stand-in for the Crashlytics breadcrumb source interface.
package breadcrumbs;

import crashlog.BreadcrumbHandler;

public interface BreadcrumbProvider {
    void setReceiver(BreadcrumbHandler receiver);
}
