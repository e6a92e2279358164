/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.taltaren.http;

public class JGXTEvent {}
