/*
 * Wraps a request entity so each byte written to the connection is counted and passed to a
 * TransmissionListener with the wrapped entity's content length. writeTo wraps the output stream
 * only when it is not already a CustomStream, so bytes are not counted twice.
 */
package com.solsato.BaseFramework.libraries.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class CustomWrapper extends HttpEntityWrapper {

	private TransmissionListener listener;

	/**
	 * 构造函数
	 * 
	 * @param wrapped HttpEntity
	 * @param listener 请求数据传输监听
	 */
	CustomWrapper(HttpEntity wrapped, TransmissionListener listener) {

		super(wrapped);
		this.listener = listener;
	}

	private class CustomStream extends FilterOutputStream {

		private long size;

		private CustomStream(OutputStream out) {

			super(out);
		}

		@Override
		public void write(byte[] buffer, int offset, int length) throws IOException {

			// Bulk writes are split into single bytes, so the listener is called once per byte.
			for (int idx = 0; idx < length; idx++) {
				write(buffer[offset + idx]);
			}
		}

		@Override
		public void write(int oneByte) throws IOException {

			out.write(oneByte);
			if (listener != null) {
				listener.onTransfer(++size, wrappedEntity.getContentLength());
			}
		}
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {

		wrappedEntity.writeTo(out instanceof CustomStream ? out : new CustomStream(out));
	}
}
