/*
 * Java-serialization helpers: toByteArray writes an object graph into a byte array and toObject
 * reads one back, and both close their streams through closeQuietly. Failures are logged and give
 * a null result instead of an exception, so callers must check for null.
 */
package com.lzy.okgo.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IOUtils {

    /**
     * A null argument is ignored, and close errors are logged and swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                OkLogger.printStackTrace(e);
            }
        }
    }

    public static byte[] toByteArray(Object obj) {
        byte[] bytes = null;
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(obj);
            // Flushing before toByteArray moves data buffered in the ObjectOutputStream into the
            // byte array.
            objectOutputStream.flush();
            bytes = outputStream.toByteArray();
        } catch (IOException e) {
            OkLogger.printStackTrace(e);
        } finally {
            closeQuietly(objectOutputStream);
            closeQuietly(outputStream);
        }
        return bytes;
    }

    /**
     * Null input skips reading and returns null; corrupt bytes or an unknown class also yield
     * null, since every exception is caught.
     */
    public static Object toObject(byte[] bytes) {
        Object object = null;
        if (bytes != null) {
            ObjectInputStream ois = null;
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(bytes);
                ois = new ObjectInputStream(byteArrayInputStream);
                object = ois.readObject();
            } catch (Exception e) {
                OkLogger.printStackTrace(e);
            } finally {
                closeQuietly(ois);
                closeQuietly(byteArrayInputStream);
            }
        }
        return object;
    }
}
