/*
 * Common Serializable parent with a fixed serialVersionUID and no fields.
 */
package com.lormerel.lane.entity;

import java.io.Serializable;

/**
 * 实体基类，可放入Bundle传递
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
