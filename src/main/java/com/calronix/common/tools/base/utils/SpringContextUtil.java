/*
 * A Spring bean that keeps the injected application context in a static field, so objects that
 * Spring does not create can look up beans by name.
 */
package com.calronix.common.tools.base.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有Spring上下文，供非Spring管理的对象（过滤器、Job等）按名称取Bean。
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public static Object getBean(String name) {
		// Throws NullPointerException if called before Spring has set the context.
		return applicationContext.getBean(name);
	}
}
