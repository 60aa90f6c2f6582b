/*
 * Resolves message keys through Spring's MessageSource in the JVM default locale.
 */
package com.calronix.common.tools.base.utils;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

/**
 * 函数描述：国际化工具类
 *
 */
@Service
public class I18nSupport {

	@Autowired
	MessageSource messageSource;


	public String getMessage(String key) {
		// An unknown key falls back to the text configured under common.message.notfund, and to
		// the fixed English text if that key is missing too.
		return messageSource.getMessage(key, null,
                  messageSource.getMessage("common.message.notfund", null,
                    "Message not config,Please contact the administrator. ", Locale
                                                .getDefault()), Locale.getDefault());
	}


}
