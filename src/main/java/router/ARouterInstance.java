/*
 * Registers a fixed route table with ARouter, builds postcards for paths, and fills injected
 * fields by reflection. init must run before any navigation: it starts ARouter, then adds one
 * group loader per group. Each loader puts in the rows whose path group matches. build derives the
 * group from the path and returns a postcard, and navigation(Class) hands service lookups to
 * ARouter. The single instance is created eagerly and holds no state.
 */
package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's router over ARouter. ARouter's route table is normally generated from the @Route annotations at build
 * time; here it is the table below, registered at init. inject() fills @Autowired fields through the target's
 * generated-style {@code <class>$$ARouter$$Autowired} class. A path that no route names goes nowhere.
 */
public final class ARouterInstance {
    /**
     * Each row pairs a path with an activity class name. A path's group is its first segment, so
     * every path needs one of the groups named in init.
     */
    private static final String[][] ROUTES = {
            {"/ui/main", "com.galnovik.ss.ui.main.MainActivity"},
            {"/ui/search", "com.galnovik.ss.ui.search.SearchActivity"},
            {"/ui/history", "com.galnovik.ss.ui.history.HistoryActivity"},
            {"/ui/seemore", "com.galnovik.ss.ui.seemore.SeeMoreActivity"},
            {"/ui/editsource", "com.galnovik.ss.ui.editsource.EditSourceActivity"},
            {"/ui/update", "com.galnovik.ss.ui.update.UpdateActivity"},
            {"/ui/about", "com.galnovik.ss.ui.about.AboutActivity"},
            {"/ui/useragreement", "com.galnovik.ss.ui.useragreement.UserAgreementActivity"},
            {"/ui/detail", "com.galnovik.ss.ui.detail.DetailActivity"},
            {"/ss/ui", "com.galnovik.ss.ui.TestVideoActivity"},
    };
    private static final ARouterInstance INSTANCE = new ARouterInstance();

    private ARouterInstance() {
    }

    public static void init(Application application) {
        ARouter.init(application);
        // "/ss/ui" lands in the "ss" group, and every other row lands in "ui".
        for (String group : new String[] {"ui", "ss"}) {
            ARouter.getInstance().addRouteGroup(atlas -> {
                for (String[] route : ROUTES) {
                    if (group.equals(groupOf(route[0]))) {
                        // Loading the class by name turns a missing class into an
                        // IllegalStateException.
                        atlas.put(route[0], RouteMeta.build(RouteType.ACTIVITY, load(route[1]), route[0], group,
                                null, -1, Integer.MIN_VALUE));
                    }
                }
            });
        }
    }

    public static ARouterInstance getInstance() {
        return INSTANCE;
    }

    private static String groupOf(String path) {
        String[] parts = path.split("/");
        // "/ui/detail" splits into "", "ui" and "detail" and gives "ui"; a path with no slash
        // gives "".
        return parts.length > 1 ? parts[1] : "";
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Postcard build(String path) {
        // greenChannel lets the postcard skip ARouter's interceptors.
        return new Postcard(path, groupOf(path)).greenChannel();
    }

    /** Fills the target's @Autowired fields; a class without them has no such class, and nothing to fill. */
    public void inject(Object target) {
        // The injector class is looked up by the exact runtime class name of the target.
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired").getDeclaredConstructor()
                    .newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no @Autowired fields
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as a constructor that cannot be called, ends in
            // an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
