/*
 * Lets static code reach the Spring application context. Spring calls setApplicationContext on a
 * registered instance, which stores the context in a static field, and the static lookups resolve
 * beans by name or type from it. That instance must be initialised before any lookup runs, or the
 * lookups fail on a null context.
 */
package com.hs.framework.directory.config;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ComponentManager implements ApplicationContextAware {

  private static ApplicationContext appContext;

  /*
   * (non-Javadoc)
   * 
   * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
   */
  public void setApplicationContext(ApplicationContext applicationcontext) throws BeansException {
    appContext = applicationcontext;
  }

  public static ApplicationContext getApplicationContext() {
    return appContext;
  }

  /**
   * A Class argument is looked up by type, where exactly one matching bean must exist; any other
   * argument becomes a bean name through toString.
   */
  public static Object getComponent(Object serviceName) throws BeansException {
    if (serviceName instanceof Class) {
      return getBeanOfType((Class) serviceName);
    }
    return getBean(serviceName.toString());
  }

  public static Object getBean(String beanName) throws BeansException {
    return appContext.getBean(beanName);
  }

  public static Object getBeanOfType(Class type) throws BeansException {
    return BeanFactoryUtils.beanOfType(appContext, type);
  }
}
