package com.calronix.common.tools.base.utils;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;

/**
 * Vo对象属性服务接口
 * 
 */
public interface ITransctVoField {

	/**
	 * Vo对象SQL语句拼接抽象接口 Vo :数据对象 Vo类Field 描述
	 */
	abstract int transctVo(BeanWrapper bw, PropertyDescriptor pd);
}
