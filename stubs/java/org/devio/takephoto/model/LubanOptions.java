// Stand-in for TakePhoto (no registry serves it): Luban compression options (max size in bytes).
package org.devio.takephoto.model;

public class LubanOptions {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
