package com.calronix.ybt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.RegexPatternTypeFilter;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.stereotype.Controller;
import org.springframework.stereotype.Service;

import com.calronix.test.WebTestBase;

/** The started contexts hold a bean for every ybt controller, service and DAO, the MQ listeners and the job beans. */
public class YbtContextTest extends WebTestBase {

	@Test
	public void everyYbtBeanIsCreated() throws Exception {
		ApplicationContext root = wac.getParent();
		ClassPathScanningCandidateComponentProvider scan = new ClassPathScanningCandidateComponentProvider(false) {
			@Override
			protected boolean isCandidateComponent(AnnotatedBeanDefinition d) {
				return d.getMetadata().isIndependent();
			}
		};
		scan.addIncludeFilter(new AnnotationTypeFilter(Controller.class));
		scan.addIncludeFilter(new AnnotationTypeFilter(Service.class));
		scan.addIncludeFilter(new RegexPatternTypeFilter(Pattern.compile("com\\.calronix\\.ybt\\..*\\.dao\\.\\w+Dao")));
		Collection<BeanDefinition> types = scan.findCandidateComponents("com.calronix.ybt");
		assertTrue(types.size() > 250);
		AnnotationBeanNameGenerator names = new AnnotationBeanNameGenerator();
		for (BeanDefinition d : types) {
			Class<?> type = Class.forName(d.getBeanClassName());
			assertTrue(type.getName(), type.isInterface()
					? !BeanFactoryUtils.beansOfTypeIncludingAncestors(wac, type).isEmpty()
					: wac.containsBean(names.generateBeanName(d, null)));
		}
		Collection<DefaultMessageListenerContainer> containers = root.getBeansOfType(DefaultMessageListenerContainer.class).values();
		assertEquals(14, containers.size());
		for (DefaultMessageListenerContainer c : containers) {
			assertTrue(c.getDestination() + " listened", c.isRunning());
		}
		for (String name : new String[] { "adjustmentTask", "quartzScheduler", "jmsTemplate", "serviceUrlsMap" }) {
			assertTrue(name, root.containsBean(name));
		}
	}
}
