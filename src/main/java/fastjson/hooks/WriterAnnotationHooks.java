/*
 * Static hooks that receive an ObjectWriterAnnotationProcessor with a class's BeanInfo and, for
 * fields and methods, a FieldInfo. Every body is empty, so no metadata is read or changed and
 * nothing is returned.
 */
package fastjson.hooks;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.modules.ObjectWriterAnnotationProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class WriterAnnotationHooks {
    public static void processBeanInfo(ObjectWriterAnnotationProcessor processor, BeanInfo beanInfo, Class objectClass) {
    }

    public static void processFieldInfo(
        ObjectWriterAnnotationProcessor processor,
        BeanInfo beanInfo,
        FieldInfo fieldInfo,
        Class objectClass,
        Field field
    ) {

    }

    public static void processMethodInfo(
        ObjectWriterAnnotationProcessor processor,
        BeanInfo beanInfo,
        FieldInfo fieldInfo,
        Class objectClass,
        Method method
    ) {

    }
}
