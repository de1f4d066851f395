package com.ellelix.collaboration.utils;

import java.lang.reflect.Field;

/**
 * Reflection helpers for beans whose chart code picks fields by name.
 */
public class ReflectUtil {

	/**
	 * Returns the raw value of the named field of target, searching target's class and then each
	 * superclass, so private fields declared in a superclass are found too. Returns null when
	 * target or fieldName is null, when no class in the chain declares the field, or when it
	 * cannot be read.
	 */
	public static Object getFieldValue(String fieldName, Object target) {
		if (fieldName == null || target == null) {
			return null;
		}
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Field field;
			try {
				field = c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				continue;
			}
			try {
				field.setAccessible(true);
				return field.get(target);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
