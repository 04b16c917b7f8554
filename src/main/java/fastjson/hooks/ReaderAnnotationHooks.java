/*
 * Static entry points that take an ObjectReaderAnnotationProcessor together with bean, field,
 * method, constructor or parameter metadata for a class being read. Every method here has an empty
 * body, so calling any of them leaves the processor, the BeanInfo and the FieldInfo as they were
 * and returns nothing.
 */
package fastjson.hooks;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.modules.ObjectReaderAnnotationProcessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class ReaderAnnotationHooks {
    /**
     * The BeanInfo passed in keeps whatever the caller already set in it, since nothing is written
     * to it here.
     */
    public static void processBean(ObjectReaderAnnotationProcessor processor, BeanInfo beanInfo, Class objectClass) {}

    public static void processConstructorParameter(
        ObjectReaderAnnotationProcessor processor,
        FieldInfo fieldInfo,
        Class declaringClass,
        Constructor constructor,
        int parameterIndex,
        Parameter parameter
    ) {}

    public static void processField(
        ObjectReaderAnnotationProcessor processor,
        FieldInfo fieldInfo,
        Class objectClass,
        Field field
    ) {}

    public static void processMethod(
        ObjectReaderAnnotationProcessor processor,
        FieldInfo fieldInfo,
        Class objectClass,
        Method method
    ) {}

    public static void processMethodParameter(
        ObjectReaderAnnotationProcessor processor,
        FieldInfo fieldInfo,
        Class declaringClass,
        Method method,
        int parameterIndex,
        Parameter parameter
    ) {}
}
