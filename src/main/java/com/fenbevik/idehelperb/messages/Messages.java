package com.fenbevik.idehelperb.messages;

import java.io.IOException;

public final class Messages {
    public interface SampleOrBuilder extends com.fenbevik.idehelperb.ir.n {
    }

    public static final class Sample extends com.fenbevik.idehelperb.ir.g implements SampleOrBuilder {
        private static final long serialVersionUID = 0L;
        public static com.fenbevik.idehelperb.ir.o<Sample> PARSER = new com.fenbevik.idehelperb.ir.b() {
            @Override
            public Object b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return new Sample(input, data);
            }
        };
        /**
         * This is built with the no-op constructor. Its fields get their defaults only in the
         * static block below, which runs after this initializer because static initializers run in
         * textual order.
         */
        private static final Sample DEFAULT_INSTANCE = new Sample(true);

        private Sample(com.fenbevik.idehelperb.ir.g.a builder) {
            super(builder);
        }

        private Sample(boolean noInit) {
        }

        public static Sample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.init();
        }

        /**
         * This is the parsing constructor used by PARSER. init() resets the fields first, so
         * anything absent from the input keeps 0 or "" with its bit clear. It reads until a zero
         * tag or until a() rejects a tag.
         */
        private Sample(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
            try {
                init();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Each tag equals the field number used in a(output), shifted left
                            // three bits. The low part is 0 for the numeric fields and 2 for
                            // label: 8 = 1 << 3, 16 = 2 << 3, 26 = 3 << 3 | 2. A new field needs
                            // its tag here and its number in both a() and d().
                            int t = input.a();
                            if (t == 0) {
                                done = true;
                            } else if (t == 8) {
                                this.bitFields |= 1;
                                this.value = input.j();
                            } else if (t == 16) {
                                this.bitFields |= 2;
                                this.timestamp = input.e();
                            } else if (t == 26) {
                                this.bitFields |= 4;
                                this.label = input.i();
                            } else if (!a(input, data, t)) {
                                done = true;
                            }
                        } catch (com.fenbevik.idehelperb.ir.i e) {
                            // The exception is handed this partly filled object. The builder's
                            // mergeFrom reads it back with a() to keep the fields read so far.
                            throw e.a(this);
                        } catch (IOException e) {
                            // An IOException is rewrapped into the same exception type, so callers
                            // see one kind of failure, also carrying this object.
                            throw new com.fenbevik.idehelperb.ir.i(e.getMessage()).a(this);
                        }
                    } catch (Throwable error) {
                        // bb() also runs on the failure path before rethrowing. The normal exit
                        // calls it below, so every way out of the loop reaches it once.
                        bb();
                        throw error;
                    }
                }
                bb();
            } catch (Throwable error) {
                // A constructor cannot declare the checked exceptions thrown above, so sneakyThrow
                // passes them on unchanged.
                throw sneakyThrow(error);
            }
        }

        /**
         * There is one presence bit per field: 1 value, 2 timestamp, 4 label. has* reads these
         * bits, and a() and d() emit only fields whose bit is set. A field holding 0 or "" is
         * still written when its bit is set.
         */
        private int bitFields;
        private int value;

        public boolean hasValue() {
            return (this.bitFields & 1) == 1;
        }

        public int getValue() {
            return this.value;
        }

        private long timestamp;

        public boolean hasTimestamp() {
            return (this.bitFields & 2) == 2;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        private Object label;

        public boolean hasLabel() {
            return (this.bitFields & 4) == 4;
        }

        /**
         * On the first call with a String label, this converts it with c.a and stores the result
         * back. Later calls return that same object, and label no longer holds a String.
         */
        public com.fenbevik.idehelperb.ir.c getLabelBytes() {
            Object obj = this.label;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.label = bytes;
            return bytes;
        }

        /**
         * Sets the values that absent fields report: 0, 0 and the empty string.
         */
        private void init() {
            this.value = 0;
            this.timestamp = 0;
            this.label = "";
        }

        /**
         * -1 means not yet checked, 0 means checked and failed, and 1 means checked and passed.
         * The result is never recomputed, so it assumes the presence bits do not change after the
         * first call.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean c() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            } else if (!hasValue()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * -1 means not yet computed. d() fills this once and then always returns the cached total.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public void a(com.fenbevik.idehelperb.ir.e output) throws IOException {
            // d() runs first so the cached size exists before any field is written. Its returned
            // value is not used here.
            d();
            if ((this.bitFields & 1) == 1) {
                output.b(1, this.value);
            }
            if ((this.bitFields & 2) == 2) {
                output.a(2, this.timestamp);
            }
            if ((this.bitFields & 4) == 4) {
                output.a(3, getLabelBytes());
            }
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitFields & 1) == 1) {
                total += com.fenbevik.idehelperb.ir.e.e(1, this.value);
            }
            if ((this.bitFields & 2) == 2) {
                total += com.fenbevik.idehelperb.ir.e.c(2, this.timestamp);
            }
            if ((this.bitFields & 4) == 4) {
                total += com.fenbevik.idehelperb.ir.e.b(3, getLabelBytes());
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        protected Object writeReplace() {
            return super.writeReplace();
        }

        public static SampleBuilder newBuilder() {
            return SampleBuilder.newBuilder();
        }

        public static SampleBuilder newBuilder(Sample sample) {
            // This starts from an empty builder. Passing the default instance yields an empty
            // builder, since mergeFrom skips that instance.
            return newBuilder().mergeFrom(sample);
        }

        public SampleBuilder toBuilder() {
            return newBuilder(this);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of Sample. Its fields start at 0 and "" with no bits set, and
         * objects are produced through buildPartial.
         */
        public static final class SampleBuilder extends com.fenbevik.idehelperb.ir.g.a implements SampleOrBuilder {
            private SampleBuilder() {
                init();
            }

            private static SampleBuilder newBuilder() {
                return new SampleBuilder();
            }

            private int bitFields;
            private int value;
            private long timestamp;
            private Object label = "";

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return mergeFrom(input, data);
            }

            @Override
            public Object clone() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.g.a e() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 f() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.m g() {
                return buildPartial();
            }

            public SampleBuilder copy() {
                // This copies by building and merging back, so only fields whose bit is set carry
                // over. A value stored without its bit is dropped from the copy.
                return newBuilder().mergeFrom(buildPartial());
            }

            /**
             * No required-field check is made here. A Sample without value can be built, and its
             * c() then returns false. Values are copied whether or not their bit is set; the bits
             * decide what is reported and written.
             */
            public Sample buildPartial() {
                Sample sample = new Sample(this);
                int fromBits = this.bitFields;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                sample.value = this.value;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                sample.timestamp = this.timestamp;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                // The builder and the new Sample refer to the same label object.
                sample.label = this.label;
                sample.bitFields = toBits;
                return sample;
            }

            public SampleBuilder mergeFrom(Sample sample) {
                // This is a reference check. The default instance has no bits set, so skipping it
                // changes nothing.
                if (sample == Sample.getDefaultInstance()) {
                    return this;
                }
                if (sample.hasValue()) {
                    setValue(sample.getValue());
                }
                if (sample.hasTimestamp()) {
                    setTimestamp(sample.getTimestamp());
                }
                if (sample.hasLabel()) {
                    // label is copied in whatever form it holds, String or converted, without
                    // converting it.
                    this.bitFields |= 4;
                    this.label = sample.label;
                }
                return this;
            }

            @Override
            public final boolean c() {
                if (!hasValue()) {
                    return false;
                }
                return true;
            }

            /**
             * This merges into the current builder state rather than replacing it. Fields present
             * in the parsed Sample override, and the rest stay.
             */
            public SampleBuilder mergeFrom(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                Sample sample = null;
                try {
                    Sample parsed = Sample.PARSER.b(input, data);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable error) {
                    // Keep whatever was parsed before the failure.
                    if (error instanceof com.fenbevik.idehelperb.ir.i) {
                        // Only this exception type yields a partial Sample. For any other error,
                        // nothing is merged before rethrowing.
                        sample = (Sample) ((com.fenbevik.idehelperb.ir.i) error).a();
                    }
                    if (sample != null) {
                        mergeFrom(sample);
                    }
                    throw sneakyThrow(error);
                }
            }

            public boolean hasValue() {
                return (this.bitFields & 1) == 1;
            }

            /**
             * Setting any value, 0 included, marks the field present.
             */
            public SampleBuilder setValue(int value) {
                this.bitFields |= 1;
                this.value = value;
                return this;
            }

            public SampleBuilder setTimestamp(long timestamp) {
                this.bitFields |= 2;
                this.timestamp = timestamp;
                return this;
            }

            private void init() {
            }
        }
    }

    public interface RequestOrBuilder extends com.fenbevik.idehelperb.ir.n {
    }

    /**
     * Seven optional fields and no required ones, so c() always passes. Bits: 1 id, 2 method, 4
     * timeout, 8 path, 16 retries, 32 body, 64 priority.
     */
    public static final class Request extends com.fenbevik.idehelperb.ir.g implements RequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static com.fenbevik.idehelperb.ir.o<Request> PARSER = new com.fenbevik.idehelperb.ir.b() {
            @Override
            public Object b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return new Request(input, data);
            }
        };
        private static final Request DEFAULT_INSTANCE = new Request(true);

        private Request(com.fenbevik.idehelperb.ir.g.a builder) {
            super(builder);
        }

        private Request(boolean noInit) {
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.initFields();
        }

        private Request(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
            try {
                initFields();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tags follow the same rule as in Sample: 10 = 1 << 3 | 2 for id, 24 =
                            // 3 << 3 for timeout, 56 = 7 << 3 for priority.
                            int t = input.a();
                            if (t == 0) {
                                done = true;
                            } else if (t == 10) {
                                this.bitFields |= 1;
                                this.id = input.i();
                            } else if (t == 18) {
                                this.bitFields |= 2;
                                this.method = input.i();
                            } else if (t == 24) {
                                this.bitFields |= 4;
                                this.timeout = input.j();
                            } else if (t == 34) {
                                this.bitFields |= 8;
                                this.path = input.i();
                            } else if (t == 40) {
                                this.bitFields |= 16;
                                this.retries = input.j();
                            } else if (t == 50) {
                                this.bitFields |= 32;
                                this.body = input.i();
                            } else if (t == 56) {
                                this.bitFields |= 64;
                                this.priority = input.j();
                            } else if (!a(input, data, t)) {
                                done = true;
                            }
                        } catch (com.fenbevik.idehelperb.ir.i e) {
                            throw e.a(this);
                        } catch (IOException e) {
                            throw new com.fenbevik.idehelperb.ir.i(e.getMessage()).a(this);
                        }
                    } catch (Throwable error) {
                        bb();
                        throw error;
                    }
                }
                bb();
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private int bitFields;
        private Object id;

        public boolean hasId() {
            return (this.bitFields & 1) == 1;
        }

        public com.fenbevik.idehelperb.ir.c getIdBytes() {
            Object obj = this.id;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.id = bytes;
            return bytes;
        }

        private Object method;

        public boolean hasMethod() {
            return (this.bitFields & 2) == 2;
        }

        public com.fenbevik.idehelperb.ir.c getMethodBytes() {
            Object obj = this.method;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.method = bytes;
            return bytes;
        }

        private int timeout;

        public boolean hasTimeout() {
            return (this.bitFields & 4) == 4;
        }

        public int getTimeout() {
            return this.timeout;
        }

        private Object path;

        public boolean hasPath() {
            return (this.bitFields & 8) == 8;
        }

        public com.fenbevik.idehelperb.ir.c getPathBytes() {
            Object obj = this.path;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.path = bytes;
            return bytes;
        }

        private int retries;

        public boolean hasRetries() {
            return (this.bitFields & 16) == 16;
        }

        public int getRetries() {
            return this.retries;
        }

        private Object body;

        public boolean hasBody() {
            return (this.bitFields & 32) == 32;
        }

        public com.fenbevik.idehelperb.ir.c getBodyBytes() {
            Object obj = this.body;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.body = bytes;
            return bytes;
        }

        private int priority;

        public boolean hasPriority() {
            return (this.bitFields & 64) == 64;
        }

        public int getPriority() {
            return this.priority;
        }

        private void initFields() {
            this.id = "";
            this.method = "";
            this.timeout = 0;
            this.path = "";
            this.retries = 0;
            this.body = "";
            this.priority = 0;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean c() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedSerializedSize = -1;

        @Override
        public void a(com.fenbevik.idehelperb.ir.e output) throws IOException {
            // d() runs first so the cached size exists before writing, as in Sample.
            d();
            if ((this.bitFields & 1) == 1) {
                output.a(1, getIdBytes());
            }
            if ((this.bitFields & 2) == 2) {
                output.a(2, getMethodBytes());
            }
            if ((this.bitFields & 4) == 4) {
                output.b(3, this.timeout);
            }
            if ((this.bitFields & 8) == 8) {
                output.a(4, getPathBytes());
            }
            if ((this.bitFields & 16) == 16) {
                output.b(5, this.retries);
            }
            if ((this.bitFields & 32) == 32) {
                output.a(6, getBodyBytes());
            }
            if ((this.bitFields & 64) == 64) {
                output.b(7, this.priority);
            }
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitFields & 1) == 1) {
                total += com.fenbevik.idehelperb.ir.e.b(1, getIdBytes());
            }
            if ((this.bitFields & 2) == 2) {
                total += com.fenbevik.idehelperb.ir.e.b(2, getMethodBytes());
            }
            if ((this.bitFields & 4) == 4) {
                total += com.fenbevik.idehelperb.ir.e.e(3, this.timeout);
            }
            if ((this.bitFields & 8) == 8) {
                total += com.fenbevik.idehelperb.ir.e.b(4, getPathBytes());
            }
            if ((this.bitFields & 16) == 16) {
                total += com.fenbevik.idehelperb.ir.e.e(5, this.retries);
            }
            if ((this.bitFields & 32) == 32) {
                total += com.fenbevik.idehelperb.ir.e.b(6, getBodyBytes());
            }
            if ((this.bitFields & 64) == 64) {
                total += com.fenbevik.idehelperb.ir.e.e(7, this.priority);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        protected Object writeReplace() {
            return super.writeReplace();
        }

        public static RequestBuilder newBuilder() {
            return RequestBuilder.newBuilder();
        }

        public static RequestBuilder newBuilder(Request request) {
            return newBuilder().mergeFrom(request);
        }

        public RequestBuilder toBuilder() {
            return newBuilder(this);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class RequestBuilder extends com.fenbevik.idehelperb.ir.g.a implements RequestOrBuilder {
            private RequestBuilder() {
                init();
            }

            private static RequestBuilder newBuilder() {
                return new RequestBuilder();
            }

            private int bitFields;
            private Object id = "";
            private Object method = "";
            private int timeout;
            private Object path = "";
            private int retries;
            private Object body = "";
            private int priority;

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return mergeFrom(input, data);
            }

            @Override
            public Object clone() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.g.a e() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 f() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.m g() {
                return buildPartial();
            }

            public RequestBuilder copy() {
                return newBuilder().mergeFrom(buildPartial());
            }

            /**
             * This follows the same copying rule as Sample.buildPartial: all values are copied and
             * only the set bits are carried, with toBits starting as fromBits & 1.
             */
            public Request buildPartial() {
                Request request = new Request(this);
                int fromBits = this.bitFields;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                request.id = this.id;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                request.method = this.method;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                request.timeout = this.timeout;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                request.path = this.path;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                request.retries = this.retries;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                request.body = this.body;
                if ((fromBits & 64) == 64) {
                    toBits |= 64;
                }
                request.priority = this.priority;
                request.bitFields = toBits;
                return request;
            }

            /**
             * String fields are copied in their stored form. Numeric fields go through the
             * setters, which set their bits.
             */
            public RequestBuilder mergeFrom(Request request) {
                if (request == Request.getDefaultInstance()) {
                    return this;
                }
                if (request.hasId()) {
                    this.bitFields |= 1;
                    this.id = request.id;
                }
                if (request.hasMethod()) {
                    this.bitFields |= 2;
                    this.method = request.method;
                }
                if (request.hasTimeout()) {
                    setTimeout(request.getTimeout());
                }
                if (request.hasPath()) {
                    this.bitFields |= 8;
                    this.path = request.path;
                }
                if (request.hasRetries()) {
                    setRetries(request.getRetries());
                }
                if (request.hasBody()) {
                    this.bitFields |= 32;
                    this.body = request.body;
                }
                if (request.hasPriority()) {
                    setPriority(request.getPriority());
                }
                return this;
            }

            /**
             * This merges parsed fields over the current state. On failure, it merges the partial
             * Request when one is available and then rethrows.
             */
            public RequestBuilder mergeFrom(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                Request request = null;
                try {
                    Request parsed = Request.PARSER.b(input, data);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable error) {
                    // Keep whatever was parsed before the failure.
                    if (error instanceof com.fenbevik.idehelperb.ir.i) {
                        request = (Request) ((com.fenbevik.idehelperb.ir.i) error).a();
                    }
                    if (request != null) {
                        mergeFrom(request);
                    }
                    throw sneakyThrow(error);
                }
            }

            public RequestBuilder setTimeout(int timeout) {
                this.bitFields |= 4;
                this.timeout = timeout;
                return this;
            }

            public RequestBuilder setRetries(int retries) {
                this.bitFields |= 16;
                this.retries = retries;
                return this;
            }

            public RequestBuilder setPriority(int priority) {
                this.bitFields |= 64;
                this.priority = priority;
                return this;
            }

            private void init() {
            }

            @Override
            public final boolean c() {
                return true;
            }
        }
    }

    public interface TagOrBuilder extends com.fenbevik.idehelperb.ir.n {
    }

    /**
     * Tag requires name (bit 1); version (bit 2) is optional. A Response holding a present Tag
     * checks it through this c().
     */
    public static final class Tag extends com.fenbevik.idehelperb.ir.g implements TagOrBuilder {
        private static final long serialVersionUID = 0L;
        public static com.fenbevik.idehelperb.ir.o<Tag> PARSER = new com.fenbevik.idehelperb.ir.b() {
            @Override
            public Object b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return new Tag(input, data);
            }
        };
        private static final Tag DEFAULT_INSTANCE = new Tag(true);

        private Tag(com.fenbevik.idehelperb.ir.g.a builder) {
            super(builder);
        }

        private Tag(boolean noInit) {
        }

        public static Tag getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.init();
        }

        private Tag(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
            try {
                init();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tags: 10 = 1 << 3 | 2 for name, 16 = 2 << 3 for version.
                            int t = input.a();
                            if (t == 0) {
                                done = true;
                            } else if (t == 10) {
                                this.bitFields |= 1;
                                this.name = input.i();
                            } else if (t == 16) {
                                this.bitFields |= 2;
                                this.version = input.j();
                            } else if (!a(input, data, t)) {
                                done = true;
                            }
                        } catch (com.fenbevik.idehelperb.ir.i e) {
                            throw e.a(this);
                        } catch (IOException e) {
                            throw new com.fenbevik.idehelperb.ir.i(e.getMessage()).a(this);
                        }
                    } catch (Throwable error) {
                        bb();
                        throw error;
                    }
                }
                bb();
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private int bitFields;
        private Object name;

        public boolean hasName() {
            return (this.bitFields & 1) == 1;
        }

        public com.fenbevik.idehelperb.ir.c getNameBytes() {
            Object obj = this.name;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.name = bytes;
            return bytes;
        }

        private int version;

        public boolean hasVersion() {
            return (this.bitFields & 2) == 2;
        }

        public int getVersion() {
            return this.version;
        }

        private void init() {
            this.name = "";
            this.version = 0;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean c() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            } else if (!hasName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public void a(com.fenbevik.idehelperb.ir.e output) throws IOException {
            d();
            if ((this.bitFields & 1) == 1) {
                output.a(1, getNameBytes());
            }
            if ((this.bitFields & 2) == 2) {
                output.b(2, this.version);
            }
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitFields & 1) == 1) {
                total += com.fenbevik.idehelperb.ir.e.b(1, getNameBytes());
            }
            if ((this.bitFields & 2) == 2) {
                total += com.fenbevik.idehelperb.ir.e.e(2, this.version);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        protected Object writeReplace() {
            return super.writeReplace();
        }

        public static TagBuilder newBuilder() {
            return TagBuilder.newBuilder();
        }

        public static TagBuilder newBuilder(Tag tag) {
            return newBuilder().mergeFrom(tag);
        }

        public TagBuilder toBuilder() {
            return newBuilder(this);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class TagBuilder extends com.fenbevik.idehelperb.ir.g.a implements TagOrBuilder {
            private TagBuilder() {
                init();
            }

            private static TagBuilder newBuilder() {
                return new TagBuilder();
            }

            private int bitFields;
            private Object name = "";
            private int version;

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return mergeFrom(input, data);
            }

            @Override
            public Object clone() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.g.a e() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 f() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.m g() {
                return buildPartial();
            }

            public TagBuilder copy() {
                return newBuilder().mergeFrom(buildPartial());
            }

            /**
             * This follows the same copying rule as Sample.buildPartial, so a Tag without name can
             * be built here.
             */
            public Tag buildPartial() {
                Tag tag = new Tag(this);
                int fromBits = this.bitFields;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                tag.name = this.name;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                tag.version = this.version;
                tag.bitFields = toBits;
                return tag;
            }

            public TagBuilder mergeFrom(Tag tag) {
                if (tag == Tag.getDefaultInstance()) {
                    return this;
                }
                if (tag.hasName()) {
                    this.bitFields |= 1;
                    this.name = tag.name;
                }
                if (tag.hasVersion()) {
                    setVersion(tag.getVersion());
                }
                return this;
            }

            @Override
            public final boolean c() {
                // This applies the same name rule as Tag.c(), without caching.
                if (!hasName()) {
                    return false;
                }
                return true;
            }

            public TagBuilder mergeFrom(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                Tag tag = null;
                try {
                    Tag parsed = Tag.PARSER.b(input, data);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable error) {
                    // Keep whatever was parsed before the failure.
                    if (error instanceof com.fenbevik.idehelperb.ir.i) {
                        tag = (Tag) ((com.fenbevik.idehelperb.ir.i) error).a();
                    }
                    if (tag != null) {
                        mergeFrom(tag);
                    }
                    throw sneakyThrow(error);
                }
            }

            public boolean hasName() {
                return (this.bitFields & 1) == 1;
            }

            public TagBuilder setVersion(int version) {
                this.bitFields |= 2;
                this.version = version;
                return this;
            }

            private void init() {
            }
        }
    }

    public interface ResponseOrBuilder extends com.fenbevik.idehelperb.ir.n {
    }

    /**
     * Ten fields. Bits: 1 status, 2 message, 4 url, 8 contentType, 16 code, 32 retryAfter, 64
     * body, 128 tag, 256 request, 512 sample. For example, a Response with only tag and sample
     * present has bitFields 640.
     */
    public static final class Response extends com.fenbevik.idehelperb.ir.g implements ResponseOrBuilder {
        private static final long serialVersionUID = 0;
        public static com.fenbevik.idehelperb.ir.o<Response> PARSER = new com.fenbevik.idehelperb.ir.b() {
            @Override
            public Object b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return new Response(input, data);
            }
        };
        private static final Response DEFAULT_INSTANCE = new Response(true);

        private Response(com.fenbevik.idehelperb.ir.g.a builder) {
            super(builder);
        }

        private Response(boolean noInit) {
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.init();
        }

        private Response(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
            try {
                init();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tags 66, 74 and 82 are fields 8, 9 and 10 shifted left three bits
                            // plus 2, for example 66 = 8 << 3 | 2.
                            int t = input.a();
                            if (t == 0) {
                                done = true;
                            } else if (t == 8) {
                                this.bitFields |= 1;
                                // status, code and retryAfter are read with g(), written with a()
                                // and sized with d(). The int fields of the other messages use
                                // j(), b() and e() instead. A field's read, write and size calls
                                // must change together, or d() will disagree with what a() writes.
                                this.status = input.g();
                            } else if (t == 18) {
                                this.bitFields |= 2;
                                this.message = input.i();
                            } else if (t == 26) {
                                this.bitFields |= 4;
                                this.url = input.i();
                            } else if (t == 34) {
                                this.bitFields |= 8;
                                this.contentType = input.i();
                            } else if (t == 40) {
                                this.bitFields |= 16;
                                this.code = input.g();
                            } else if (t == 48) {
                                this.bitFields |= 32;
                                this.retryAfter = input.g();
                            } else if (t == 58) {
                                this.bitFields |= 64;
                                this.body = input.i();
                            } else if (t == 66) {
                                // A second occurrence of field 8 does not replace the first. The
                                // earlier Tag is turned into a builder and the new one is merged
                                // over it, so only fields present in the new one win. For example,
                                // if the first Tag has name "a" and version 1 and the second has
                                // only name "b", the result is name "b" with version 1.
                                Tag.TagBuilder tagBuilder = null;
                                if ((this.bitFields & 128) == 128) {
                                    tagBuilder = this.tag.toBuilder();
                                }
                                this.tag = input.a(Tag.PARSER, data);
                                if (tagBuilder != null) {
                                    tagBuilder.mergeFrom(this.tag);
                                    this.tag = tagBuilder.buildPartial();
                                }
                                // The bit is set only after the merge, so the check above tells
                                // whether an earlier occurrence of field 8 was seen.
                                this.bitFields |= 128;
                            } else if (t == 74) {
                                // This uses the same merge rule as tag. Repeated field 9 entries
                                // combine, and later present fields override earlier ones.
                                Request.RequestBuilder requestBuilder = null;
                                if ((this.bitFields & 256) == 256) {
                                    requestBuilder = this.request.toBuilder();
                                }
                                this.request = input.a(Request.PARSER, data);
                                if (requestBuilder != null) {
                                    requestBuilder.mergeFrom(this.request);
                                    this.request = requestBuilder.buildPartial();
                                }
                                this.bitFields |= 256;
                            } else if (t == 82) {
                                // This uses the same merge rule as tag. Repeated field 10 entries
                                // combine, and later present fields of the Sample override earlier
                                // ones.
                                Sample.SampleBuilder sampleBuilder = null;
                                if ((this.bitFields & 512) == 512) {
                                    sampleBuilder = this.sample.toBuilder();
                                }
                                this.sample = input.a(Sample.PARSER, data);
                                if (sampleBuilder != null) {
                                    sampleBuilder.mergeFrom(this.sample);
                                    this.sample = sampleBuilder.buildPartial();
                                }
                                this.bitFields |= 512;
                            } else if (!a(input, data, t)) {
                                done = true;
                            }
                        } catch (com.fenbevik.idehelperb.ir.i e) {
                            throw e.a(this);
                        } catch (IOException e) {
                            throw new com.fenbevik.idehelperb.ir.i(e.getMessage()).a(this);
                        }
                    } catch (Throwable error) {
                        bb();
                        throw error;
                    }
                }
                bb();
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private int bitFields;
        private int status;

        public boolean hasStatus() {
            return (this.bitFields & 1) == 1;
        }

        public int getStatus() {
            return this.status;
        }

        private Object message;

        public boolean hasMessage() {
            return (this.bitFields & 2) == 2;
        }

        public com.fenbevik.idehelperb.ir.c getMessageBytes() {
            Object obj = this.message;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.message = bytes;
            return bytes;
        }

        private Object url;

        public boolean hasUrl() {
            return (this.bitFields & 4) == 4;
        }

        public com.fenbevik.idehelperb.ir.c getUrlBytes() {
            Object obj = this.url;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.url = bytes;
            return bytes;
        }

        private Object contentType;

        public boolean hasContentType() {
            return (this.bitFields & 8) == 8;
        }

        public com.fenbevik.idehelperb.ir.c getContentTypeBytes() {
            Object obj = this.contentType;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.contentType = bytes;
            return bytes;
        }

        private int code;

        public boolean hasCode() {
            return (this.bitFields & 16) == 16;
        }

        public int getCode() {
            return this.code;
        }

        private int retryAfter;

        public boolean hasRetryAfter() {
            return (this.bitFields & 32) == 32;
        }

        public int getRetryAfter() {
            return this.retryAfter;
        }

        private Object body;

        public boolean hasBody() {
            return (this.bitFields & 64) == 64;
        }

        public com.fenbevik.idehelperb.ir.c getBodyBytes() {
            Object obj = this.body;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.body = bytes;
            return bytes;
        }

        private Tag tag;

        public boolean hasTag() {
            return (this.bitFields & 128) == 128;
        }

        public Tag getTag() {
            return this.tag;
        }

        private Request request;

        public boolean hasRequest() {
            return (this.bitFields & 256) == 256;
        }

        public Request getRequest() {
            return this.request;
        }

        private Sample sample;

        public boolean hasSample() {
            return (this.bitFields & 512) == 512;
        }

        public Sample getSample() {
            return this.sample;
        }

        private void init() {
            this.status = 0;
            this.message = "";
            this.url = "";
            this.contentType = "";
            this.code = 0;
            this.retryAfter = 0;
            this.body = "";
            // Nested fields start as the shared default instances and are never left null, so
            // getTag(), getRequest() and getSample() return an empty object when the field is
            // absent.
            this.tag = Tag.getDefaultInstance();
            this.request = Request.getDefaultInstance();
            this.sample = Sample.getDefaultInstance();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean c() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            } else if (hasTag() && !getTag().c()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSample() || getSample().c()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public void a(com.fenbevik.idehelperb.ir.e output) throws IOException {
            // d() runs first so the cached size, including nested sizes, exists before writing.
            d();
            if ((this.bitFields & 1) == 1) {
                output.a(1, this.status);
            }
            if ((this.bitFields & 2) == 2) {
                output.a(2, getMessageBytes());
            }
            if ((this.bitFields & 4) == 4) {
                output.a(3, getUrlBytes());
            }
            if ((this.bitFields & 8) == 8) {
                output.a(4, getContentTypeBytes());
            }
            if ((this.bitFields & 16) == 16) {
                output.a(5, this.code);
            }
            if ((this.bitFields & 32) == 32) {
                output.a(6, this.retryAfter);
            }
            if ((this.bitFields & 64) == 64) {
                output.a(7, getBodyBytes());
            }
            if ((this.bitFields & 128) == 128) {
                output.a(8, this.tag);
            }
            if ((this.bitFields & 256) == 256) {
                output.a(9, this.request);
            }
            if ((this.bitFields & 512) == 512) {
                output.a(10, this.sample);
            }
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitFields & 1) == 1) {
                total += com.fenbevik.idehelperb.ir.e.d(1, this.status);
            }
            if ((this.bitFields & 2) == 2) {
                total += com.fenbevik.idehelperb.ir.e.b(2, getMessageBytes());
            }
            if ((this.bitFields & 4) == 4) {
                total += com.fenbevik.idehelperb.ir.e.b(3, getUrlBytes());
            }
            if ((this.bitFields & 8) == 8) {
                total += com.fenbevik.idehelperb.ir.e.b(4, getContentTypeBytes());
            }
            if ((this.bitFields & 16) == 16) {
                total += com.fenbevik.idehelperb.ir.e.d(5, this.code);
            }
            if ((this.bitFields & 32) == 32) {
                total += com.fenbevik.idehelperb.ir.e.d(6, this.retryAfter);
            }
            if ((this.bitFields & 64) == 64) {
                total += com.fenbevik.idehelperb.ir.e.b(7, getBodyBytes());
            }
            if ((this.bitFields & 128) == 128) {
                total += com.fenbevik.idehelperb.ir.e.b(8, this.tag);
            }
            if ((this.bitFields & 256) == 256) {
                total += com.fenbevik.idehelperb.ir.e.b(9, this.request);
            }
            if ((this.bitFields & 512) == 512) {
                total += com.fenbevik.idehelperb.ir.e.b(10, this.sample);
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        protected Object writeReplace() {
            return super.writeReplace();
        }

        public static ResponseBuilder newBuilder() {
            return ResponseBuilder.newBuilder();
        }

        public static ResponseBuilder newBuilder(Response response) {
            return newBuilder().mergeFrom(response);
        }

        public ResponseBuilder toBuilder() {
            return newBuilder(this);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class ResponseBuilder extends com.fenbevik.idehelperb.ir.g.a implements ResponseOrBuilder {
            private ResponseBuilder() {
                init();
            }

            private static ResponseBuilder newBuilder() {
                return new ResponseBuilder();
            }

            private int bitFields;
            private int status;
            private Object message = "";
            private Object url = "";
            private Object contentType = "";
            private int code;
            private int retryAfter;
            private Object body = "";
            /**
             * Nested fields start as the default instances, which setTag, setRequest and setSample
             * treat as empty and replace outright.
             */
            private Tag tag = Tag.getDefaultInstance();
            private Request request = Request.getDefaultInstance();
            private Sample sample = Sample.getDefaultInstance();

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return mergeFrom(input, data);
            }

            @Override
            public Object clone() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.g.a e() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.a.a_2 f() {
                return copy();
            }

            @Override
            public com.fenbevik.idehelperb.ir.m g() {
                return buildPartial();
            }

            public ResponseBuilder copy() {
                return newBuilder().mergeFrom(buildPartial());
            }

            /**
             * This follows the same copying rule as Sample.buildPartial. Nested objects are shared
             * by reference with the builder.
             */
            public Response buildPartial() {
                Response response = new Response(this);
                int fromBits = this.bitFields;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                response.status = this.status;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                response.message = this.message;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                response.url = this.url;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                response.contentType = this.contentType;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                response.code = this.code;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                response.retryAfter = this.retryAfter;
                if ((fromBits & 64) == 64) {
                    toBits |= 64;
                }
                response.body = this.body;
                if ((fromBits & 128) == 128) {
                    toBits |= 128;
                }
                response.tag = this.tag;
                if ((fromBits & 256) == 256) {
                    toBits |= 256;
                }
                response.request = this.request;
                if ((fromBits & 512) == 512) {
                    toBits |= 512;
                }
                response.sample = this.sample;
                response.bitFields = toBits;
                return response;
            }

            /**
             * Numeric fields go through setters. String fields are copied in stored form. Nested
             * fields go through the set* methods, so they merge into existing non-default values.
             */
            public ResponseBuilder mergeFrom(Response response) {
                if (response == Response.getDefaultInstance()) {
                    return this;
                }
                if (response.hasStatus()) {
                    setStatus(response.getStatus());
                }
                if (response.hasMessage()) {
                    this.bitFields |= 2;
                    this.message = response.message;
                }
                if (response.hasUrl()) {
                    this.bitFields |= 4;
                    this.url = response.url;
                }
                if (response.hasContentType()) {
                    this.bitFields |= 8;
                    this.contentType = response.contentType;
                }
                if (response.hasCode()) {
                    setCode(response.getCode());
                }
                if (response.hasRetryAfter()) {
                    setRetryAfter(response.getRetryAfter());
                }
                if (response.hasBody()) {
                    this.bitFields |= 64;
                    this.body = response.body;
                }
                if (response.hasTag()) {
                    setTag(response.getTag());
                }
                if (response.hasRequest()) {
                    setRequest(response.getRequest());
                }
                if (response.hasSample()) {
                    setSample(response.getSample());
                }
                return this;
            }

            @Override
            public final boolean c() {
                // This uses the same nested-field rule as Response.c(), without caching.
                if (hasTag() && !getTag().c()) {
                    return false;
                }
                if (!hasSample() || getSample().c()) {
                    return true;
                }
                return false;
            }

            /**
             * This merges parsed fields over the current state. On failure, it merges the partial
             * Response when one is available and then rethrows.
             */
            public ResponseBuilder mergeFrom(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                Response response = null;
                try {
                    Response parsed = Response.PARSER.b(input, data);
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable error) {
                    // Keep whatever was parsed before the failure.
                    if (error instanceof com.fenbevik.idehelperb.ir.i) {
                        response = (Response) ((com.fenbevik.idehelperb.ir.i) error).a();
                    }
                    if (response != null) {
                        mergeFrom(response);
                    }
                    throw sneakyThrow(error);
                }
            }

            public boolean hasTag() {
                return (this.bitFields & 128) == 128;
            }

            public Tag getTag() {
                return this.tag;
            }

            public boolean hasSample() {
                return (this.bitFields & 512) == 512;
            }

            public Sample getSample() {
                return this.sample;
            }

            public ResponseBuilder setStatus(int status) {
                this.bitFields |= 1;
                this.status = status;
                return this;
            }

            public ResponseBuilder setCode(int code) {
                this.bitFields |= 16;
                this.code = code;
                return this;
            }

            public ResponseBuilder setRetryAfter(int retryAfter) {
                this.bitFields |= 32;
                this.retryAfter = retryAfter;
                return this;
            }

            /**
             * Despite the name, this merges. When a non-default Tag is already present, other is
             * merged over it and only its present fields override. Otherwise other is stored as
             * given. mergeFrom(Response) relies on this to combine nested messages.
             */
            public ResponseBuilder setTag(Tag other) {
                // This compares by reference with the shared default instance. An empty Tag that
                // is a distinct object takes the merge path.
                if ((this.bitFields & 128) != 128 || this.tag == Tag.getDefaultInstance()) {
                    this.tag = other;
                } else {
                    this.tag = Tag.newBuilder(this.tag).mergeFrom(other).buildPartial();
                }
                this.bitFields |= 128;
                return this;
            }

            /**
             * This has the same merge-or-store rule as setTag, applied to the nested Request under
             * bit 256.
             */
            public ResponseBuilder setRequest(Request other) {
                if ((this.bitFields & 256) != 256 || this.request == Request.getDefaultInstance()) {
                    this.request = other;
                } else {
                    this.request = Request.newBuilder(this.request).mergeFrom(other).buildPartial();
                }
                this.bitFields |= 256;
                return this;
            }

            /**
             * This has the same merge-or-store rule as setTag, applied to the nested Sample under
             * bit 512.
             */
            public ResponseBuilder setSample(Sample other) {
                if ((this.bitFields & 512) != 512 || this.sample == Sample.getDefaultInstance()) {
                    this.sample = other;
                } else {
                    this.sample = Sample.newBuilder(this.sample).mergeFrom(other).buildPartial();
                }
                this.bitFields |= 512;
                return this;
            }

            private void init() {
            }
        }
    }

    public interface RecordOrBuilder extends com.fenbevik.idehelperb.ir.n {
    }

    /**
     * Four optional fields (bits 1 count, 2 label, 4 priority, 8 comment). A Record is only
     * created through PARSER, and c() always passes.
     */
    public static final class Record extends com.fenbevik.idehelperb.ir.g implements RecordOrBuilder {
        private static final long serialVersionUID = 0L;
        public static com.fenbevik.idehelperb.ir.o<Record> PARSER = new com.fenbevik.idehelperb.ir.b() {
            @Override
            public Object b(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
                return new Record(input, data);
            }
        };
        private static final Record DEFAULT_INSTANCE = new Record(true);

        private Record(boolean noInit) {
        }

        static {
            DEFAULT_INSTANCE.initFields();
        }

        private Record(com.fenbevik.idehelperb.ir.d input, com.fenbevik.idehelperb.ir.f data) {
            try {
                initFields();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tags: 8 = 1 << 3 for count, 18 = 2 << 3 | 2 for label, 24 = 3 << 3
                            // for priority, 34 = 4 << 3 | 2 for comment.
                            int t = input.a();
                            if (t == 0) {
                                done = true;
                            } else if (t == 8) {
                                this.bitFields |= 1;
                                this.count = input.j();
                            } else if (t == 18) {
                                this.bitFields |= 2;
                                this.label = input.i();
                            } else if (t == 24) {
                                this.bitFields |= 4;
                                this.priority = input.j();
                            } else if (t == 34) {
                                this.bitFields |= 8;
                                this.comment = input.i();
                            } else if (!a(input, data, t)) {
                                done = true;
                            }
                        } catch (com.fenbevik.idehelperb.ir.i e) {
                            throw e.a(this);
                        } catch (IOException e) {
                            throw new com.fenbevik.idehelperb.ir.i(e.getMessage()).a(this);
                        }
                    } catch (Throwable error) {
                        bb();
                        throw error;
                    }
                }
                bb();
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        private int bitFields;
        private int count;

        private Object label;

        public com.fenbevik.idehelperb.ir.c getLabelBytes() {
            Object obj = this.label;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.label = bytes;
            return bytes;
        }

        private int priority;

        private Object comment;

        public com.fenbevik.idehelperb.ir.c getCommentBytes() {
            Object obj = this.comment;
            if (!(obj instanceof String)) {
                return (com.fenbevik.idehelperb.ir.c) obj;
            }
            com.fenbevik.idehelperb.ir.c bytes = com.fenbevik.idehelperb.ir.c.a((String) obj);
            this.comment = bytes;
            return bytes;
        }

        private void initFields() {
            this.count = 0;
            this.label = "";
            this.priority = 0;
            this.comment = "";
        }

        /**
         * No field is checked, so the first call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean c() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedSerializedSize = -1;

        @Override
        public void a(com.fenbevik.idehelperb.ir.e output) throws IOException {
            // d() runs first so the cached size exists before writing, as in the other messages.
            d();
            if ((this.bitFields & 1) == 1) {
                output.b(1, this.count);
            }
            if ((this.bitFields & 2) == 2) {
                output.a(2, getLabelBytes());
            }
            if ((this.bitFields & 4) == 4) {
                output.b(3, this.priority);
            }
            if ((this.bitFields & 8) == 8) {
                output.a(4, getCommentBytes());
            }
        }

        @Override
        public int d() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitFields & 1) == 1) {
                total += com.fenbevik.idehelperb.ir.e.e(1, this.count);
            }
            if ((this.bitFields & 2) == 2) {
                total += com.fenbevik.idehelperb.ir.e.b(2, getLabelBytes());
            }
            if ((this.bitFields & 4) == 4) {
                total += com.fenbevik.idehelperb.ir.e.e(3, this.priority);
            }
            if ((this.bitFields & 8) == 8) {
                total += com.fenbevik.idehelperb.ir.e.b(4, getCommentBytes());
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        protected Object writeReplace() {
            return super.writeReplace();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
