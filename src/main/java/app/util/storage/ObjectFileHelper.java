/*
 * Reads and writes one Java-serialized object per file path and closes the streams in finally
 * blocks; any error reaches the caller as an exception.
 */
package app.util.storage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class ObjectFileHelper {

    @SuppressWarnings("unchecked")
    <T> T readObject(String filePath) throws Exception {
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // The cast is unchecked, so a wrong T appears as a ClassCastException where the caller
            // uses the result.
            return (T) objectInputStream.readObject();
        } finally {
            // Closing the object stream also closes the file stream beneath it, so only the
            // outermost open stream is closed.
            if (null != objectInputStream) {
                objectInputStream.close();
            } else if (null != fileInputStream) {
                fileInputStream.close();
            }
        }
    }

    void writeObject(String filePath, Serializable object) throws Exception {
        ObjectOutputStream objectOutputStream = null;
        try {
            // The file is created or truncated before writing, so a failed write can leave it
            // partly written.
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(filePath));
            objectOutputStream.writeObject(object);
            objectOutputStream.flush();
        } finally {
            if (null != objectOutputStream) {
                objectOutputStream.close();
            }
        }
    }

}
