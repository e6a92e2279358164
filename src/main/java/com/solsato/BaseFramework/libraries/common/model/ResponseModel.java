/*
 * Adds no fields of its own; subclasses get LitePal persistence and Java serialization from it.
 */
package com.solsato.BaseFramework.libraries.common.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 响应模型基类：可序列化，经 LitePal 存入本地缓存。
 */
public class ResponseModel extends DataSupport implements Serializable {
	private static final long serialVersionUID = 1L;
}
