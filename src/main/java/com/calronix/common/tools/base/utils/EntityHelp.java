/*
 * Gives entities reflection-based equals, hashCode, clone and toString over every non-static field
 * of the class and its superclasses. Each public method collects those fields and reads their
 * values in one fixed order, so two objects of the same class line up field by field.
 */
package com.calronix.common.tools.base.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 实体通用的equals/hashCode/clone/toString，按实体（含父类）的非静态字段逐一处理。
 */
public final class EntityHelp {

	private EntityHelp() {
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		// Walks from the given class up to, but not including, Object, so subclass fields come
		// before inherited ones.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		return list;
	}

	private static Object[] values(Object vo) {
		List<Field> fs = fields(vo.getClass());
		Object[] values = new Object[fs.size()];
		try {
			for (int i = 0; i < values.length; i++) {
				values[i] = fs.get(i).get(vo);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	public static boolean voEquals(Object vo, Object other) {
		if (vo == other) {
			return true;
		}
		// Requires the exact same runtime class, so an instance and a subclass instance are never
		// equal.
		if (other == null || vo.getClass() != other.getClass()) {
			return false;
		}
		return Arrays.deepEquals(values(vo), values(other));
	}

	public static int voHashCode(Object vo) {
		return Arrays.deepHashCode(values(vo));
	}

	public static Object voClone(Object vo) {
		// The class needs a no-arg constructor; final fields are skipped below and keep whatever
		// that constructor set.
		Object copy = BeanUtils.instantiate(vo.getClass());
		try {
			for (Field f : fields(vo.getClass())) {
				if (!Modifier.isFinal(f.getModifiers())) {
					// Assigns the same reference, so mutable field values end up shared between
					// the copy and the original.
					f.set(copy, f.get(vo));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return copy;
	}

	public static String voToString(Object vo) {
		StringBuilder sb = new StringBuilder("[");
		List<Field> fs = fields(vo.getClass());
		Object[] values = values(vo);
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(fs.get(i).getName()).append('=').append(values[i]);
		}
		return sb.append(']').toString();
	}
}
