/*
 * Stream helpers: close shuts any number of streams, printing and swallowing their IOExceptions,
 * and copyFile uses it to release both streams after copying one file to another.
 */
package seldara.models.gostudy.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {

	public static void close(Closeable... closeables){
		
		if(closeables!=null&&closeables.length!=0){
			
			for (Closeable closeable : closeables) {
				if(closeable!=null){
					try {
						closeable.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * 拷贝源文件到目标位置
	 */
	public static boolean copyFile(File source,File tarFile){
		boolean isSuccess  = true;
		
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		File parentFile = tarFile.getParentFile();
		// The copy runs only if the target has no parent, the parent exists, or it can be created;
		// otherwise false is returned with no stream opened.
		if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
		
		try {
		bis = new BufferedInputStream(new FileInputStream(source));
		
		bos = new BufferedOutputStream(new FileOutputStream(tarFile));
		
		int tempByte = 0;
		
		byte[] buffer = new byte[1024*4];
		
		while((tempByte = bis.read(buffer))!=-1){
			
			bos.write(buffer,0,tempByte);
		}
		bos.flush();
		}catch (IOException e) {
		e.printStackTrace();
		isSuccess = false;
		}finally{
		
		close(bis,bos);
		}
		}else {
		isSuccess = false;
		}
		
		return isSuccess;
	}
	
}
