/*
 * Static helpers around an ObjectWriterModule whose answers never depend on their arguments. The
 * lookup and getter helpers return null, the setter does nothing, and the creation check returns
 * false.
 */
package fastjson.hooks;

import com.alibaba.fastjson2.modules.ObjectWriterAnnotationProcessor;
import com.alibaba.fastjson2.modules.ObjectWriterModule;
import com.alibaba.fastjson2.writer.ObjectWriter;
import com.alibaba.fastjson2.writer.ObjectWriterCreator;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import java.lang.reflect.Type;
import java.util.List;

public final class WriterModuleHooks {
    /**
     * Returns false for any module, creator, class or field list, including null or empty inputs,
     * so a caller that branches on it always takes the false branch.
     */
    public static boolean shouldCreateWriter(
        ObjectWriterModule module,
        ObjectWriterCreator creator,
        Class objectClass,
        List fieldInfoList
    ) {
        return false;
    }

    public static ObjectWriterAnnotationProcessor getAnnotationProcessor(ObjectWriterModule module) {
        return null;
    }

    public static ObjectWriter findObjectWriter(
        ObjectWriterModule module,
        Type objectType,
        Class objectClass
    ) {
        return null;
    }

    public static ObjectWriterProvider getWriterProvider(ObjectWriterModule module) {
        return null;
    }

    public static void setWriterProvider(ObjectWriterModule module, ObjectWriterProvider provider) {}
}
