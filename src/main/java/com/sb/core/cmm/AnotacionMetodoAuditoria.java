/*
 * Kept at runtime and allowed only on methods, so reflection can read Value from a method while
 * the program runs.
 */
package com.sb.core.cmm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method for auditing; Value holds the method's signature as text.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AnotacionMetodoAuditoria {
	String Value();
}
