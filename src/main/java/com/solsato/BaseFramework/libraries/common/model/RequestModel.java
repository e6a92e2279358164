/*
 * Empty serializable base class for request models, version id 1.
 */
package com.solsato.BaseFramework.libraries.common.model;

import java.io.Serializable;

/**
 * 请求模型基类
 */
public class RequestModel implements Serializable
{
	private static final long serialVersionUID = 1L;
}
