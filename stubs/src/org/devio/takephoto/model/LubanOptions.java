// Stand-in for TakePhoto (org.devio.takephoto), which no registry serves: limits for Luban compression.
package org.devio.takephoto.model;

import java.io.Serializable;

public class LubanOptions implements Serializable {
    /**
     * Largest file size in bytes; smaller images are left as they are.
     */
    private int maxSize;

    private LubanOptions() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.setMaxSize(maxSize);
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
