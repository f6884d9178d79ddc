/*
 * Empty Serializable base type, so subclasses inherit serializability.
 */
package com.renremex.benben.base;

import java.io.Serializable;

public class BasicBean implements Serializable {

}
