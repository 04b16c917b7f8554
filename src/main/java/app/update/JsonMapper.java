/*
 * Maps between Java objects and org.json values by reflection. To read, parseObject, parseArray
 * and parseCollection build org.json values and hand them to toObject, toArray and toCollection.
 * toObject creates an instance through newInstanceOf, finds each declared field with a same-named
 * declared setter, and calls populateViaSetter, which recurses into nested values and sends
 * scalars through invokeSetter's conversions. To write, toJsonString goes through writeValue,
 * which dispatches maps, beans, arrays and collections to recursive writers, and beans are read
 * through getters. Only fields declared directly on the class are visited, and most per-field
 * errors are printed and skipped.
 */
package app.update;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import strings.StringDecoder;

/**
 * JSON转换类，用于将Java对象转换为JSON字符串和将JSON字符串对象转换为Java对象
 * 功能点：支持基本类型、数组、Map、List、Set、Object及组合类型的转换
 */
public class JsonMapper {
	
	/**
	 * Used in invokeSetter both as the log tag and as the message prefix.
	 */
	public static String TAG = StringDecoder.a("", "");

	/**
	 * 解析Map：将KeyValuePair添加到Map中
	 * 
	 * @param map
	 * @param jsonObject
	 */
	public static void fillMap(Object map, JSONObject jsonObject) {
		// The map must be a Map, or a ClassCastException escapes, since only JSONException is
		// caught here.
		try {
			Iterator<String> iterator = jsonObject.keys();
			Map data = (Map) map;
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = jsonObject.get(key);
				// Values are stored as raw org.json values, so nested objects stay JSONObject or
				// JSONArray and JSON null stays JSONObject.NULL.
				data.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析Object：将JSONObject中对应字段的值通过setter填充到对象中，支持基本类型的转换
	 * 
	 * @param object
	 * @param setter
	 * @param field
	 * @param jsonValue
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void populateViaSetter(Object object, Method setter, Field field, JSONObject jsonValue) {

		// The field's name is also the JSON key, and a missing key leaves the property untouched
		// because the opt lookups return null.
		String fieldName = field.getName();
		Class<?> fieldType = field.getType();

		try {

			if (isArrayType(fieldType)) {
				// 字段为数组类型

				Class<?> componentClass = fieldType.getComponentType();
				JSONArray jsonArray = jsonValue.optJSONArray(fieldName);
				if (!isJsonNull(jsonArray)) {
					Object array = toArray(jsonArray, componentClass);
					invokeSetter(object, setter, fieldType.getSimpleName(), array);
				}
			} else if (isCollectionType(fieldType)) {

				// 字段为Collection类型
				Class<?> pclass = null;
				Type gType = field.getGenericType();
				// A raw collection field leaves pclass null, so toCollection returns null and
				// invokeSetter then does nothing. Such fields are never filled.
				if (gType instanceof ParameterizedType) {
					Type[] pType = ((ParameterizedType) gType).getActualTypeArguments();
					if (pType != null && pType.length > 0) {
						// A type argument that is not a plain class, such as a nested generic,
						// fails this cast and lands in the catch below.
						pclass = (Class<?>) pType[0];
					}
				}
				JSONArray jsonArray = jsonValue.optJSONArray(fieldName);
				if (!isJsonNull(jsonArray)) {
					Collection list = toCollection(jsonArray, fieldType, pclass);
					invokeSetter(object, setter, fieldType.getSimpleName(), list);
				}
			} else if (isSimpleType(fieldType)) {
				// 字段为基本类型
				Object value = jsonValue.opt(fieldName);
				if (!isJsonNull(value)) {
					// The raw JSON value is passed on, and invokeSetter does the conversion by the
					// field's simple type name.
					invokeSetter(object, setter, fieldType.getSimpleName(), value);
				}
			} else if (isBeanType(fieldType)) {
				// 对象类型
				jsonValue = jsonValue.optJSONObject(fieldName);
				if (!isJsonNull(jsonValue)) {
					// Map fields also arrive here, because isBeanType does not exclude maps, and
					// toObject then fills them key by key.
					Object value = toObject(jsonValue, fieldType);
					invokeSetter(object, setter, fieldType.getSimpleName(), value);
				}
			} else if (!isListType(fieldType)) {
				throw new Exception(StringDecoder.a("", ""));
			}
		} catch (Exception ex) {
			// Any failure only prints a stack trace, so one bad field never stops the other fields
			// from being filled.
			ex.printStackTrace();
		}
	}

	/**
	 * 解析Object：将JSONObject中对应字段的值直接写入对象的字段
	 * 
	 * @param object
	 * @param field
	 * @param jsonValue
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void populateViaField(Object object, Field field, JSONObject jsonValue) {

		// Uses the same dispatch as populateViaSetter but writes through Field.set without
		// conversion or setAccessible. Field.set allows only unboxing and widening, so a String
		// value for an int field, or a non-public field, throws, and the error is only printed.
		String fieldName = field.getName();
		Class<?> fieldType = field.getType();

		try {

			if (isArrayType(fieldType)) {
				// 字段为数组类型
				Class<?> componentClass = fieldType.getComponentType();
				JSONArray jsonArray = jsonValue.optJSONArray(fieldName);
				if (!isJsonNull(jsonArray)) {
					field.set(object, toArray(jsonArray, componentClass));
				}
			} else if (isCollectionType(fieldType)) {
				// 字段为Collection类型
				Class<?> pclass = null;
				Type gType = field.getGenericType();
				if (gType instanceof ParameterizedType) {
					Type[] pType = ((ParameterizedType) gType).getActualTypeArguments();
					if (pType != null && pType.length > 0) {
						pclass = (Class<?>) pType[0];
					}
				}
				JSONArray jsonArray = jsonValue.optJSONArray(fieldName);
				if (!isJsonNull(jsonArray)) {
					field.set(object, toCollection(jsonArray, fieldType, pclass));
				}
			} else if (isSimpleType(fieldType)) {
				// 字段为基本类型
				Object value = jsonValue.opt(fieldName);
				if (!isJsonNull(value)) {
					field.set(object, value);
				}
			} else if (isBeanType(fieldType)) {
				// 对象类型
				JSONObject childValue = jsonValue.optJSONObject(fieldName);
				if (!isJsonNull(childValue)) {
					field.set(object, toObject(childValue, fieldType));
				}
			} else {
				if (!isListType(fieldType)) {
					throw new Exception(StringDecoder.a("", ""));
				}
				JSONObject childValue = jsonValue.optJSONObject(fieldName);
				if (!isJsonNull(childValue)) {
					field.set(object, toObject(childValue, fieldType));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 调用setter，并按字段类型名转换值
	 * 
	 * @param object
	 * @param setter
	 * @param fieldType
	 * @param value
	 */
	public static void invokeSetter(Object object, Method setter, String fieldType, Object value) {
		try {
			// A null value or an empty string leaves the property unchanged.
			if (value != null && !"".equals(value)) {
				if (StringDecoder.a("", "").equals(fieldType)) {
					setter.invoke(object, value.toString());
				} else if (StringDecoder.a("", "").equals(fieldType)) {
					// Dates are parsed with a fixed pattern under Locale.CHINA, while the
					// string-map and writer paths format under Locale.US.
					setter.invoke(object, new SimpleDateFormat(StringDecoder.a("", ""), Locale.CHINA).parse(value.toString()));
				} else if (!StringDecoder.a("", "").equals(fieldType)
						&& !StringDecoder.a("", "").equals(fieldType)) {
					// These comparisons ignore case, unlike the exact matches above. For example,
					// a JSON number 42 matched here goes through toString to "42" and then
					// parseLong to 42L.
					if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						setter.invoke(object, Long.parseLong(value.toString()));
					} else if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						setter.invoke(object, Double.parseDouble(value.toString()));
					} else if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						setter.invoke(object, Boolean.parseBoolean(value.toString()));
					} else {
						// Unmatched types get the raw value unchanged, and the type name is
						// logged.
						setter.invoke(object, value);
						Log.e(TAG, TAG + StringDecoder.a("", "") + fieldType);
					}
				} else {
					// Both names excluded above end here, so a value such as "7" reaches the
					// setter as int 7.
					setter.invoke(object, Integer.parseInt(value.toString()));
				}
			}
		} catch (Exception ex) {
			// Parse errors such as "3.5" for an integer branch, and invocation errors, are logged
			// and swallowed.
			Log.e(TAG, TAG + StringDecoder.a("", ""), ex);
		}
	}

	/**
	 * 将对象中有getter的字段转换成字符串Map
	 * 
	 * @param object
	 * @return
	 */
	public static Map<String, String> objectToStringMap(Object object) {

		// The object must be non-null, because getClass throws otherwise.
		Class<?> clazz = object.getClass();
		HashMap<String, String> data = new HashMap<String, String>();
		Method[] methods = clazz.getDeclaredMethods();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			try {

				String fieldName = field.getName();
				String fieldType = field.getType().getSimpleName();
				// 判断get方法是否存在
				String getName = accessorName(fieldName, StringDecoder.a("", ""));
				if (hasMethod(methods, getName)) {
					// hasMethod matches declared names only, while getMethod needs a public method
					// with no parameters; if it finds none, the catch skips the field.
					Method method = clazz.getMethod(getName);
					Object value = method.invoke(object);
					String svalue = null;
					if (StringDecoder.a("", "").equals(fieldType)) {
						// A null date makes format throw, so the catch below drops that field from
						// the map entirely.
						svalue = new SimpleDateFormat(StringDecoder.a("", ""), Locale.CHINA).format((Date) value);
					} else {
						if (value != null) {
							svalue = String.valueOf(value);
						}
					}
					// Non-date getters that return null still put their key, with a null value.
					data.put(field.getName(), svalue);
				}
			} catch (Exception ex) {
				continue;
			}
		}

		return data;
	}

	/**
	 * 填充对象，这边只做基本类型的支持
	 * 
	 * @param object
	 * @param data
	 */
	public static void fillObjectFromStrings(Object object, Map<String, String> data) {

		Class<?> clazz = object.getClass();
		Method[] methods = clazz.getDeclaredMethods();
		Field[] fields = clazz.getDeclaredFields();

		for (Field field : fields) {
			try {
				String fieldName = field.getName();
				String setterName = accessorName(fieldName, StringDecoder.a("", ""));
				if (hasMethod(methods, setterName)) {
					// The setter must be public and take exactly the field's declared type, or
					// getMethod throws and the field is skipped.
					Method method = clazz.getMethod(setterName, new Class<?>[] { field.getType() });
					String value = data.get(field.getName());
					// Missing or empty entries leave the field at its current value.
					if (value == null || "".equals(value)) {
						continue;
					}
					String fieldType = field.getType().getSimpleName();
					if (StringDecoder.a("", "").equals(fieldType)) {
						method.invoke(object, value);
					} else if (StringDecoder.a("", "").equals(fieldType)) {
						SimpleDateFormat format = new SimpleDateFormat(StringDecoder.a("", ""), Locale.US);
						method.invoke(object, format.parse(value));
					}else if (StringDecoder.a("", "").equals(fieldType)
							|| StringDecoder.a("", "").equals(fieldType)) {
						// Two type names share integer parsing, so "12" becomes int 12 for either.
						method.invoke(object, Integer.parseInt(value));
					} else if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						method.invoke(object, Long.parseLong(value));
					} else if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						method.invoke(object, Double.parseDouble(value));
					} else if (StringDecoder.a("", "").equalsIgnoreCase(fieldType)) {
						method.invoke(object, Boolean.parseBoolean(value));
					}else {
						// Unsupported types are only reported on standard output, and the field
						// stays unset.
						System.out.println(StringDecoder.a("", "") + fieldType);
					}
				}
			} catch (Exception ex) {
				// A parse failure skips this field only, and the remaining fields are still
				// processed.
				continue;
			}
		}
	}

	/**
	 * 将Object对象转换为Json字符串。
	 * 
	 * @param object
	 * @return
	 */
	public static String toJsonString(Object object) {

		JSONStringer stringer = new JSONStringer();
		// The whole object graph goes through writeValue's dispatch. For example, a Map with a=1
		// produces an object with key "a" and value 1.
		writeValue(stringer, object);
		return stringer.toString();
	}

	/**
	 * 将一数组数据写入JSONStringer
	 * 
	 * @param stringer
	 * @param array
	 */
	public static void writeArray(JSONStringer stringer, Object array) {

		try {
			stringer.array();
			for (int i = 0, len = Array.getLength(array); i < len; ++i) {
				// Array.get boxes primitive elements, so int[] and the like are written element by
				// element.
				Object value = Array.get(array, i);
				writeValue(stringer, value);
			}
			stringer.endArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 将一个Collection数据写入JSONStringer
	 * 
	 * @param stringer
	 * @param collection
	 */
	public static void writeCollection(JSONStringer stringer, Collection<?> collection) {

		try {
			stringer.array();
			// Elements are written in the collection's iteration order, so a HashSet gives an
			// unspecified order.
			for (Iterator<?> iterator = collection.iterator(); iterator.hasNext();) {
				Object value = iterator.next();
				writeValue(stringer, value);
			}
			stringer.endArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 写入对象
	 * 
	 * @param stringer
	 * @param object
	 */
	public static void writeObject(JSONStringer stringer, Object object) {

		try {
			stringer.object();
			Class<?> clazz = object.getClass();
			Method[] methods = clazz.getDeclaredMethods();
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				try {
					String fieldType = field.getType().getSimpleName();
					String getName = accessorName(field.getName(), StringDecoder.a("", ""));
					if (hasMethod(methods, getName)) {
						// The getter must be public and take no parameters, or the field is
						// skipped without a key.
						Method method = clazz.getMethod(getName);
						Object value = method.invoke(object);
						Object svalue = null;
						if (StringDecoder.a("", "").equals(fieldType)) {
							// As in objectToStringMap, a null date throws before key() runs, so
							// that field is left out of the output.
							svalue = new SimpleDateFormat(StringDecoder.a("", ""), Locale.US).format((Date) value);
						} else {
							if (value != null) {
								svalue = value;
							}
						}
						// The key is written only after the value is computed, so a field that
						// fails earlier leaves no dangling key.
						stringer.key(field.getName());
						writeValue(stringer, svalue);
					}
				} catch (Exception ex) {
					continue;
				}
			}
			stringer.endObject();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 输出转换对象
	 * 
	 * @param stringer
	 * @param object
	 */
	public static void writeValue(JSONStringer stringer, Object object) {

		// Both Java null and JSONObject.NULL become JSON null.
		if (isJsonNull(object)) {
			try {
				stringer.value(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}

		Class<?> valueClass = object.getClass();

		// Maps must be tested before beans, since isBeanType is also true for Map classes and
		// would serialize a map through its getters.
		if (isMapType(valueClass)) {
			try {
				stringer.object();
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
					stringer.key(String.valueOf(entry.getKey()));
					writeValue(stringer, entry.getValue());
				}
				stringer.endObject();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (isBeanType(valueClass)) {
			writeObject(stringer, object);
		} else if (isArrayType(valueClass)) {
			writeArray(stringer, object);
		} else if (isCollectionType(valueClass)) {
			writeCollection(stringer, (Collection<?>) object);
		} else {
			try {
				// What remains here is the simple types (strings, characters, numbers and
				// booleans), which JSONStringer writes directly.
				stringer.value(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 是否包含该方法
	 * 
	 * @param methods
	 * @param methodName
	 * @return
	 */
	public static boolean hasMethod(Method[] methods, String methodName) {

		for (Method method : methods) {
			// Only the name is compared, so any overload, whatever its parameters, counts as a
			// match.
			if (methodName.equals(method.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否为数组类型
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isArrayType(Class<?> clazz) {

		return clazz != null && clazz.isArray();
	}

	/**
	 * 是否为boolean或Boolean类
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isBooleanType(Class<?> clazz) {

		return clazz != null && (boolean.class.isAssignableFrom(clazz) || Boolean.class.isAssignableFrom(clazz));
	}

	/**
	 * 是否为Collection子类
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isCollectionType(Class<?> clazz) {

		return clazz != null && Collection.class.isAssignableFrom(clazz);
	}

	/**
	 * 是否为List子类
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isListType(Class<?> clazz) {

		return clazz != null && List.class.isAssignableFrom(clazz);
	}

	/**
	 * 是否为Map
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isMapType(Class<?> clazz) {

		return clazz != null && Map.class.isAssignableFrom(clazz);
	}

	/**
	 * 是否为空对象，注意，这边有一个空类型，不为null，所以也是需要进行判断的
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isJsonNull(Object value) {

		if (value == JSONObject.NULL) {
			// Both null and the JSONObject.NULL sentinel count as empty, because org.json uses the
			// sentinel for an explicit JSON null.
			return JSONObject.NULL.equals(value);
		}
		return value == null;
	}

	/**
	 * 是否为数字类型class
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isNumberType(Class<?> clazz) {

		// Primitive numeric types are listed one by one because they are not subclasses of Number,
		// while the wrappers and classes such as BigDecimal match through Number.
		return clazz != null && (byte.class.isAssignableFrom(clazz) || short.class.isAssignableFrom(clazz) || int.class.isAssignableFrom(clazz) || long.class.isAssignableFrom(clazz) || float.class.isAssignableFrom(clazz) || double.class.isAssignableFrom(clazz) || Number.class.isAssignableFrom(clazz));
	}

	/**
	 * 是否为一般对象
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isBeanType(Class<?> clazz) {

		// Everything else counts as a bean, including Map, Date, enums and Object, and gets
		// reflective getter and setter handling.
		return clazz != null && !isSimpleType(clazz) && !isArrayType(clazz) && !isCollectionType(clazz);
	}

	/**
	 * 是否为基本类型
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isSimpleType(Class<?> clazz) {

		return isBooleanType(clazz) || isNumberType(clazz) || isStringType(clazz);
	}

	/**
	 * 是否为String类型
	 * 
	 * @param clazz
	 * @return
	 */
	public static boolean isStringType(Class<?> clazz) {

		// char and Character are treated as strings, so they take the simple-value paths.
		return clazz != null && (String.class.isAssignableFrom(clazz) || char.class.isAssignableFrom(clazz) || Character.class.isAssignableFrom(clazz));
	}

	/**
	 * 创建类对象
	 * 
	 * @param clazz
	 * @return
	 * @throws JSONException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T newInstanceOf(Class<T> clazz) throws JSONException {

		Object instance = null;
		if (clazz == null) {
			return null;
		}
		if (clazz.isInterface()) {
			// Only these three interfaces get a default implementation, and any other interface,
			// such as Collection, throws.
			if (clazz.equals(Map.class)) {
				instance = new HashMap();
			} else if (clazz.equals(List.class)) {
				instance = new ArrayList();
			} else if (clazz.equals(Set.class)) {
				instance = new HashSet();
			} else {
				throw new JSONException(StringDecoder.a("", "") + clazz);
			}
		} else {
			try {
				// Needs an accessible no-argument constructor, so abstract classes and classes
				// without one throw JSONException.
				instance = clazz.newInstance();
			} catch (Exception ex) {
				throw new JSONException(StringDecoder.a("", "") + clazz);
			}
		}
		return (T) instance;
	}

	/**
	 * 解析数组，把字符串解析为数组
	 * @param jsonString
	 * @param componentClass
	 * @return Object[]
	 */
    public static <T>T[] parseArray(String jsonString, Class<T> componentClass){
    	
    	if(componentClass==null || jsonString == null || jsonString.length() == 0){
    		return null;
    	}
   	
    	JSONArray jsonArray = null;
		try {
			// Malformed text is only printed, and jsonArray stays null, so the method returns null
			// instead of throwing.
			jsonArray = new JSONArray(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	if(isJsonNull(jsonArray)){
    		return null;
    	}
    	
    	return (T[])toArray(jsonArray, componentClass);
    } 
	
	/**
	 * 解析数组
	 * @param jsonValues
	 * @param componentClass
	 * @return an array of the component class, primitive or not
	 */
    public static <T>Object toArray(JSONArray jsonValues, Class<T> componentClass){
    	
    	if(componentClass==null || isJsonNull(jsonValues)){
    		return null;
    	}

    	int len = jsonValues.length();
    	// Elements that fail to read keep the array's default, which is null or 0.
    	Object array = Array.newInstance(componentClass, len);
    	
    	for(int i=0; i<len; ++i){
    		try {
				Object value = jsonValues.get(i);
				// JSONObject elements become componentClass instances, while other values are
				// stored as they are, and Array.set unboxes them for primitive arrays.
				Array.set(array, i, value instanceof JSONObject ? toObject((JSONObject) value, componentClass) : value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	
    	return array;
    }
    
    /**
     * 解析Collection,把字符串解析为Collection(List/Set)对象
     * @param jsonString
     * @param clazz
     * @param jclass
     * @return
     * @throws JSONException
     */
	public static <T>Collection<T> parseCollection(String jsonString, Class<?> clazz, Class<T> jclass) throws JSONException{
		
		// clazz is the collection class to create and jclass is the element class used for
		// JSONObject elements.
		if(clazz==null || jclass==null || jsonString == null || jsonString.length() == 0){
    		return null;
    	}
    	
    	JSONArray jsonArray = null;
		try {
			// Unlike parseObject, malformed text returns null here instead of throwing.
			jsonArray = new JSONArray(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	if(isJsonNull(jsonArray)){
    		return null;
    	}
    	
    	return toCollection(jsonArray, clazz, jclass);
	}
    
	/**
	 * 解析列表
	 * @param jsonValues
	 * @param clazz
	 * @param jclass
	 * @return
	 * @throws JSONException
	 */
    @SuppressWarnings("unchecked")
	public static <T>Collection<T> toCollection(JSONArray jsonValues, Class<?> clazz, Class<T> jclass) throws JSONException{
    	
    	if(clazz==null || jclass==null || isJsonNull(jsonValues)){
    		return null;
    	}

    	// For interface types this gives ArrayList for List and HashSet for Set.
    	Collection<T> list = (Collection<T>)newInstanceOf(clazz);
    	
    	for(int i=0; i<jsonValues.length(); ++i){
    		try {
				Object value = jsonValues.get(i);
				// Non-object elements are added unconverted, so a JSON number in a List of Long
				// stays whatever type org.json produced.
				list.add((T)(value instanceof JSONObject ? toObject((JSONObject) value, jclass) : value));
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}

    	return list;
    }
    
	/**
	 * 生成setter/getter操作函数名称
	 * @param fieldName
	 * @param prefix
	 * @return
	 */
	public static String accessorName(String fieldName, String prefix) {

		// A null or empty name returns null, and hasMethod would then throw on it.
		if (fieldName == null || "".equals(fieldName)) {
			return null;
		}

		StringBuilder sb = new StringBuilder(prefix);
		// For a prefix p and field "count", the result is p followed by "Count".
		sb.append(fieldName.substring(0, 1).toUpperCase());
		sb.append(fieldName.substring(1));

		return sb.toString();
	}

	/**
	 * 根据字符串来进行解析为一对象
	 * @param jsonString
	 * @param clazz
	 * @return
	 * @throws JSONException 
	 */
	public static <T>T parseObject(String jsonString, Class<T> clazz) throws JSONException{
		
		if(clazz==null || jsonString == null || jsonString.length() == 0){
    		return null;
    	}
    	
    	// Malformed text throws JSONException to the caller.
    	JSONObject jsonValue = new JSONObject(jsonString);
    	
    	if(isJsonNull(jsonValue)){
    		return null;
    	}
    	
    	return toObject(jsonValue, clazz);
	}
	
	
	/**
	 * 转换为对象
	 * @param jsonValue
	 * @param clazz
	 * @return
	 * @throws JSONException 
	 */
    @SuppressWarnings({ "rawtypes"})
	public static <T>T toObject(JSONObject jsonValue, Class<T> clazz) throws JSONException{
    	
    	if( clazz==null || isJsonNull(jsonValue) ){
    		return null;
    	}
    	
		T object = newInstanceOf(clazz);
		if (object == null) {
			return null;
		}
    	
		// Maps are filled key by key, and other classes are filled field by field through setters.
		if(isMapType(clazz)){
			
			fillMap(object, jsonValue);
		}else{
			
			//获取所有的方法
	    	Method[] methods = clazz.getDeclaredMethods();
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {

				// 过滤setter方法
				String setterName = accessorName(field.getName(), StringDecoder.a("", ""));
				if (hasMethod(methods, setterName)) {
					try {
				    	// The setter parameter must be exactly the field's type. A mismatch throws
				    	// NoSuchMethodException, which is printed, and the field is skipped.
				    	Method setter = clazz.getMethod(setterName, new Class<?>[]{field.getType()});
				    	populateViaSetter(object, setter, field, jsonValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

    	return object;
    }
}
