// Stand-in for the UMP form message-handler factory: the plain form needs none of its parts.
package ump;

public final class FormHandlerFactory {
    public FormHandlerFactory(CachedProvider application, FormViewFactory views) {
    }
}
