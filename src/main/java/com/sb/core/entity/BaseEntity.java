package com.sb.core.entity;

import java.io.Serializable;

/**
 * Base class of the entities.
 */
public class BaseEntity implements Serializable {
}
