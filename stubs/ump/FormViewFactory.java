// Stand-in for the UMP form web-view factory: the plain form needs none of its parts.
package ump;

import inject.InstanceHolder;

public final class FormViewFactory {
    public FormViewFactory(InstanceHolder application, CachedProvider app, CachedProvider thread, FormSettings settings,
            LinkedProvider form, CachedProvider executor) {
    }
}
