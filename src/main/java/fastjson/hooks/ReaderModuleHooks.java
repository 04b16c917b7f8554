/*
 * Static helpers around an ObjectReaderModule. Only reader creation reaches the module; the
 * lookup, provider and annotation-processor helpers return null or do nothing.
 */
package fastjson.hooks;

import com.alibaba.fastjson2.modules.ObjectReaderAnnotationProcessor;
import com.alibaba.fastjson2.modules.ObjectReaderModule;
import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import java.lang.reflect.Type;

public final class ReaderModuleHooks {
    /**
     * The result comes straight from module.getObjectReader(objectType). The provider is not
     * consulted, and a null module throws NullPointerException.
     */
    public static ObjectReader createObjectReader(
        ObjectReaderModule module, ObjectReaderProvider provider, Type objectType) {
        return module.getObjectReader(objectType);
    }

    public static ObjectReaderAnnotationProcessor getAnnotationProcessor(ObjectReaderModule module) {
        return null;
    }

    public static ObjectReader findObjectReader(ObjectReaderModule module, Type objectType) {
        return null;
    }

    public static ObjectReaderProvider getReaderProvider(ObjectReaderModule module) {
        return null;
    }

    public static void setReaderProvider(ObjectReaderModule module, ObjectReaderProvider provider) {}
}
