/*
 * Defines two protobuf-lite messages and their builders. The first carries two UTF-8 strings in
 * fields 1 and 2. The second carries three int32 values (fields 1–3), three strings (fields 4–6),
 * a repeated PbMedal list (field 7) and an optional nested PbHeadwearInfo (field 8). A built
 * message's fields are only changed through its Builder, which calls copyOnWrite and then the
 * message's private setters. Parsing enters through the static parseFrom overloads, which the
 * library routes to dynamicMethod's MERGE_FROM_STREAM tag loop. Serialization pairs
 * getSerializedSize with writeTo; both skip zero-valued, empty and absent fields, so such values
 * never reach the wire.
 */
package com.pellerix.main.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the message types; it has a private constructor and no instances, so only the nested
 * classes and interfaces are used.
 */
public final class PbMic {
    private PbMic() {
    }

    /**
     * Takes a registry and adds nothing to it; the body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Message with two string fields. Callers get instances from the parse methods or from
     * Builder.build(), and read them through the getters. The private setters are reached only
     * through the Builder or from inside this class.
     */
    public static final class PbHeadwearInfo extends GeneratedMessageLite<PbHeadwearInfo, PbHeadwearInfo.Builder> implements PbHeadwearInfoOrBuilder {
        /**
         * Field numbers fix the wire tags: field 1 with length-delimited wire type 2 gives tag (1
         * << 3) | 2 = 10, and field 2 gives 18. The MERGE_FROM_STREAM loop tests these same
         * literals.
         */
        public static final int IMG_FIELD_NUMBER = 1;
        /**
         * Shared empty message. It is frozen in the static block and serves as the prototype for
         * builders and parsers, and as the value of cleared fields.
         */
        private static final PbHeadwearInfo DEFAULT_INSTANCE = new PbHeadwearInfo();
        /**
         * Created lazily under a lock in GET_PARSER. It is volatile so that a thread skipping the
         * lock still sees a fully constructed parser.
         */
        private static volatile Parser<PbHeadwearInfo> PARSER;
        public static final int SVGA_IMG_FIELD_NUMBER = 2;
        /**
         * Both strings start empty. Empty means unset under proto3 rules, so they are omitted on
         * write and not counted in the size.
         */
        private String img_ = "";
        private String svgaImg_ = "";
        
        
        public static PbHeadwearInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Returns the parser created and cached by the GET_PARSER branch of dynamicMethod.
         */
        public static Parser<PbHeadwearInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Mutable front end for the message. Each setter or clearer calls copyOnWrite first and
         * then the message's private mutator. Getters read the builder's current working instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbHeadwearInfo, Builder> implements PbHeadwearInfoOrBuilder {
            
            /**
             * Starts from the frozen default instance. The library copies it before the first
             * mutation, so the default is never changed.
             */
            private Builder() {
                super(PbHeadwearInfo.DEFAULT_INSTANCE);
            }
            public Builder clearImg() {
                // Gives the builder a private copy of the instance before any change, so a message
                // already returned by build() keeps its values.
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).clearImg();
                return this;
            }
            public Builder clearSvgaImg() {
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).clearSvgaImg();
                return this;
            }
            /**
             * Reads the working instance directly, so it reflects every change made so far on this
             * builder.
             */
            public String getImg() {
                return ((PbHeadwearInfo) this.instance).getImg();
            }
            public ByteString getImgBytes() {
                return ((PbHeadwearInfo) this.instance).getImgBytes();
            }
            public String getSvgaImg() {
                return ((PbHeadwearInfo) this.instance).getSvgaImg();
            }
            public ByteString getSvgaImgBytes() {
                return ((PbHeadwearInfo) this.instance).getSvgaImgBytes();
            }
            /**
             * Null is rejected by the message's setImg, which runs after the copy has been made.
             */
            public Builder setImg(String value) {
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).setImg(value);
                return this;
            }
            public Builder setImgBytes(ByteString value) {
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).setImgBytes(value);
                return this;
            }
            public Builder setSvgaImg(String value) {
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).setSvgaImg(value);
                return this;
            }
            public Builder setSvgaImgBytes(ByteString value) {
                copyOnWrite();
                ((PbHeadwearInfo) this.instance).setSvgaImgBytes(value);
                return this;
            }
        }
        
        /**
         * Single dispatch point the protobuf-lite runtime calls to create, freeze, merge, parse
         * and locate parsers for this type. Each MethodToInvoke constant selects one branch, and
         * unlisted values throw.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance used by the runtime as a parse target and as the builder's
                    // working copy.
                    return new PbHeadwearInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // The fields are immutable strings, so there is no list or nested state to freeze
                // here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merge or copy step. The supplied Visitor decides per field whether this or other
                // wins, using the non-empty tests as presence flags.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbHeadwearInfo other = (PbHeadwearInfo) arg1;
                    // Under the library's merge visitor, a non-empty img_ on other replaces this
                    // one, while an empty one keeps the current value. For example, this "a"
                    // merged with other "" stays "a".
                    this.img_ = visitor.visitString(!this.img_.isEmpty(), this.img_, !other.img_.isEmpty(), other.img_);
                    this.svgaImg_ = visitor.visitString(!this.svgaImg_.isEmpty(), this.svgaImg_, !other.svgaImg_.isEmpty(), other.svgaImg_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tag-value pairs from the stream into this instance until end of input. A
                // field seen twice keeps the last value, as proto3 requires for scalars.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at end of input or message, which ends the loop.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 as a length-delimited string.
                                // readStringRequireUtf8 rejects invalid UTF-8 instead of replacing
                                // it.
                                this.img_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                // Tag 18 is field 2, decoded the same way as img_.
                                this.svgaImg_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                // Any other tag is skipped. skipField returns false for an
                                // end-group tag, which also stops reading.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped so it can leave dynamicMethod,
                            // which declares no exceptions. The partly filled instance is attached
                            // to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // first, so callers see one error type that carries the partial
                            // message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Breaks to the shared return at the end of the method, as
                    // GET_DEFAULT_INSTANCE does.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked test avoids taking the class lock on
                    // every call, and the second test inside the lock stops two threads from each
                    // creating a parser.
                    if (PARSER == null) {
                        synchronized (PbHeadwearInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Both break branches, MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, reach this return.
            return DEFAULT_INSTANCE;
        }
        
        private void clearImg() {
            // Restores the default instance's value, which is the empty string, so the field is
            // again omitted on write.
            this.img_ = getDefaultInstance().getImg();
        }
        
        private void clearSvgaImg() {
            this.svgaImg_ = getDefaultInstance().getSvgaImg();
        }
        static {
            // Freezes the shared default once at class load, after DEFAULT_INSTANCE has been
            // assigned above.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public String getImg() {
            return this.img_;
        }
        public ByteString getImgBytes() {
            // Encodes the string again on each call, so every call returns a new ByteString.
            return ByteString.copyFromUtf8(this.img_);
        }
        public static Builder newBuilder() {
            // The builder's working copy starts as the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        private void setImg(String value) {
            // Null would break the isEmpty checks in writeTo and getSerializedSize, so it is
            // refused here.
            Objects.requireNonNull(value);
            this.img_ = value;
        }
        
        private void setImgBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before decoding, so the field always holds
            // text that round-trips to the same bytes.
            checkByteStringIsUtf8(value);
            this.img_ = value.toStringUtf8();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static PbHeadwearInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (PbHeadwearInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbHeadwearInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Computes the encoded byte count from the same field tests writeTo uses. The result is
         * cached in memoizedSerializedSize, where -1 means not yet computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.img_.isEmpty()) {
                // Each string costs one tag byte, a varint length and its UTF-8 bytes. For
                // example, img_ "abc" adds 1 + 1 + 3 = 5 bytes.
                size2 = 0 + CodedOutputStream.computeStringSize(1, getImg());
            }
            if (!this.svgaImg_.isEmpty()) {
                // Adds to the running total rather than assigning, so field 1's bytes stay
                // counted.
                size2 += CodedOutputStream.computeStringSize(2, getSvgaImg());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }
        
        public String getSvgaImg() {
            return this.svgaImg_;
        }
        
        public ByteString getSvgaImgBytes() {
            return ByteString.copyFromUtf8(this.svgaImg_);
        }
        
        private void setSvgaImg(String value) {
            Objects.requireNonNull(value);
            this.svgaImg_ = value;
        }
        
        private void setSvgaImgBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.svgaImg_ = value.toStringUtf8();
        }
        
        /**
         * Writes the fields in ascending field number and skips empty ones, matching the byte
         * count from getSerializedSize. Parent messages rely on that count to length-prefix this
         * one.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.img_.isEmpty()) {
                output.writeString(1, getImg());
            }
            if (!this.svgaImg_.isEmpty()) {
                output.writeString(2, getSvgaImg());
            }
        }
        
        public static Builder newBuilder(PbHeadwearInfo prototype) {
            // Starts from the default and merges the prototype in, giving a builder that holds a
            // copy of its non-empty fields.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
        
        public static PbHeadwearInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbHeadwearInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static PbHeadwearInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        /**
         * These overloads differ only in input type and registry. Each one passes DEFAULT_INSTANCE
         * so the library knows which message type to create.
         */
        public static PbHeadwearInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, data);
        }
        
        public static PbHeadwearInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static PbHeadwearInfo parseFrom(InputStream input) throws IOException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, input);
        }
        
        public static PbHeadwearInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static PbHeadwearInfo parseFrom(CodedInputStream input) throws IOException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, input);
        }
        
        public static PbHeadwearInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbHeadwearInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read either one without
     * knowing which it has.
     */
    public interface PbHeadwearInfoOrBuilder extends MessageLiteOrBuilder {
        String getImg();

        ByteString getImgBytes();

        String getSvgaImg();

        ByteString getSvgaImgBytes();
    }

    /**
     * Message with three int32 fields, three strings, a repeated PbMedal list and an optional
     * nested PbHeadwearInfo. It follows the same build, parse and write pattern as PbHeadwearInfo,
     * plus list mutability handling and merging of the nested message.
     */
    public static final class PbMicItem extends GeneratedMessageLite<PbMicItem, PbMicItem.Builder> implements PbMicItemOrBuilder {
        public static final int HEADIMGURL_FIELD_NUMBER = 6;
        public static final int HEADWEAR_INFO_FIELD_NUMBER = 8;
        public static final int IS_LOCK_FIELD_NUMBER = 2;
        public static final int IS_MIC_FIELD_NUMBER = 3;
        public static final int MEDAL_FIELD_NUMBER = 7;
        public static final int NICKNAME_FIELD_NUMBER = 5;
        private static volatile Parser<PbMicItem> PARSER;
        public static final int POSITION_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 4;
        /**
         * Declared after the other statics but before the static block, so the block below can
         * freeze it.
         */
        private static final PbMicItem DEFAULT_INSTANCE = new PbMicItem();
        private int bitField0_;
        private String headimgurl_ = "";
        /**
         * Null means field 8 is absent. The getter hides this by returning the default instance,
         * so presence must be checked with hasHeadwearInfo.
         */
        private PbHeadwearInfo headwearInfo_;
        private int isLock_;
        private int isMic_;
        /**
         * Starts as the library's shared empty list, which cannot be modified.
         * ensureMedalIsMutable swaps in a private copy before the first add, set or remove.
         */
        private Internal.ProtobufList<PbUserOuterClass.PbMedal> medal_ = GeneratedMessageLite.emptyProtobufList();
        private String nickname_ = "";
        private int position_;
        private String uid_ = "";
        
        
        public static PbMicItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<PbMicItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Mutable front end for PbMicItem. Every mutator copies the working instance first, then
         * delegates to the matching private method on the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbMicItem, Builder> implements PbMicItemOrBuilder {
            
            private Builder() {
                super(PbMicItem.DEFAULT_INSTANCE);
            }
            public Builder addAllMedal(Iterable<? extends PbUserOuterClass.PbMedal> values) {
                // After copyOnWrite, the copied instance's list may still be frozen, so the
                // message-side method also ensures mutability before appending.
                copyOnWrite();
                ((PbMicItem) this.instance).addAllMedal(values);
                return this;
            }
            public Builder addMedal(PbUserOuterClass.PbMedal value) {
                copyOnWrite();
                ((PbMicItem) this.instance).addMedal(value);
                return this;
            }
            public Builder clearHeadimgurl() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearHeadimgurl();
                return this;
            }
            public Builder clearHeadwearInfo() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearHeadwearInfo();
                return this;
            }
            public Builder clearIsLock() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearIsLock();
                return this;
            }
            public Builder clearIsMic() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearIsMic();
                return this;
            }
            public Builder clearMedal() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearMedal();
                return this;
            }
            public Builder clearNickname() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearNickname();
                return this;
            }
            public Builder clearPosition() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearPosition();
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                ((PbMicItem) this.instance).clearUid();
                return this;
            }
            public String getHeadimgurl() {
                return ((PbMicItem) this.instance).getHeadimgurl();
            }
            public ByteString getHeadimgurlBytes() {
                return ((PbMicItem) this.instance).getHeadimgurlBytes();
            }
            public PbHeadwearInfo getHeadwearInfo() {
                return ((PbMicItem) this.instance).getHeadwearInfo();
            }
            public int getIsLock() {
                return ((PbMicItem) this.instance).getIsLock();
            }
            public int getIsMic() {
                return ((PbMicItem) this.instance).getIsMic();
            }
            public PbUserOuterClass.PbMedal getMedal(int index) {
                return ((PbMicItem) this.instance).getMedal(index);
            }
            public int getMedalCount() {
                return ((PbMicItem) this.instance).getMedalCount();
            }
            public List<PbUserOuterClass.PbMedal> getMedalList() {
                // Wraps the working list so the caller cannot change it behind copyOnWrite;
                // changes must go through the builder methods.
                return Collections.unmodifiableList(((PbMicItem) this.instance).getMedalList());
            }
            public String getNickname() {
                return ((PbMicItem) this.instance).getNickname();
            }
            public ByteString getNicknameBytes() {
                return ((PbMicItem) this.instance).getNicknameBytes();
            }
            public int getPosition() {
                return ((PbMicItem) this.instance).getPosition();
            }
            public String getUid() {
                return ((PbMicItem) this.instance).getUid();
            }
            public ByteString getUidBytes() {
                return ((PbMicItem) this.instance).getUidBytes();
            }
            public boolean hasHeadwearInfo() {
                // Reports whether the nested message is set, which getHeadwearInfo cannot show
                // because it never returns null.
                return ((PbMicItem) this.instance).hasHeadwearInfo();
            }
            public Builder mergeHeadwearInfo(PbHeadwearInfo value) {
                // Combines value into any existing headwear instead of replacing it; see the
                // message-side mergeHeadwearInfo for the rule.
                copyOnWrite();
                ((PbMicItem) this.instance).mergeHeadwearInfo(value);
                return this;
            }
            public Builder removeMedal(int index) {
                copyOnWrite();
                ((PbMicItem) this.instance).removeMedal(index);
                return this;
            }
            public Builder setHeadimgurl(String value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setHeadimgurl(value);
                return this;
            }
            public Builder setHeadimgurlBytes(ByteString value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setHeadimgurlBytes(value);
                return this;
            }
            public Builder setHeadwearInfo(PbHeadwearInfo value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setHeadwearInfo(value);
                return this;
            }
            public Builder setIsLock(int value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setIsLock(value);
                return this;
            }
            public Builder setIsMic(int value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setIsMic(value);
                return this;
            }
            public Builder setMedal(int index, PbUserOuterClass.PbMedal value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setMedal(index, value);
                return this;
            }
            public Builder setNickname(String value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setNickname(value);
                return this;
            }
            public Builder setNicknameBytes(ByteString value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setNicknameBytes(value);
                return this;
            }
            public Builder setPosition(int value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setPosition(value);
                return this;
            }
            public Builder setUid(String value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setUid(value);
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                ((PbMicItem) this.instance).setUidBytes(value);
                return this;
            }
            public Builder addMedal(int index, PbUserOuterClass.PbMedal value) {
                copyOnWrite();
                ((PbMicItem) this.instance).addMedal(index, value);
                return this;
            }
            public Builder setHeadwearInfo(PbHeadwearInfo.Builder builderForValue) {
                // The nested builder is built at call time, so later changes to that builder do
                // not reach this message.
                copyOnWrite();
                ((PbMicItem) this.instance).setHeadwearInfo(builderForValue);
                return this;
            }
            public Builder setMedal(int index, PbUserOuterClass.PbMedal.Builder builderForValue) {
                copyOnWrite();
                ((PbMicItem) this.instance).setMedal(index, builderForValue);
                return this;
            }
            public Builder addMedal(PbUserOuterClass.PbMedal.Builder builderForValue) {
                copyOnWrite();
                ((PbMicItem) this.instance).addMedal(builderForValue);
                return this;
            }
            public Builder addMedal(int index, PbUserOuterClass.PbMedal.Builder builderForValue) {
                copyOnWrite();
                ((PbMicItem) this.instance).addMedal(index, builderForValue);
                return this;
            }
        }
        
        /**
         * Runtime dispatch for PbMicItem. It has the same branches as PbHeadwearInfo's, plus
         * freezing of the medal list and handling of the nested message.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbMicItem();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the medal list so a built or default message cannot change it. Later
                    // edits go through ensureMedalIsMutable, which copies the list.
                    this.medal_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Field-by-field merge or copy driven by the visitor. Int fields use != 0 and
                // strings use non-empty as presence flags.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbMicItem other = (PbMicItem) arg1;
                    // Under merge, a nonzero position in other overwrites this one and zero leaves
                    // it, so a merge can never reset a value to 0.
                    this.position_ = visitor.visitInt(this.position_ != 0, this.position_, other.position_ != 0, other.position_);
                    this.isLock_ = visitor.visitInt(this.isLock_ != 0, this.isLock_, other.isLock_ != 0, other.isLock_);
                    this.isMic_ = visitor.visitInt(this.isMic_ != 0, this.isMic_, other.isMic_ != 0, other.isMic_);
                    this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !other.uid_.isEmpty(), other.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
                    this.headimgurl_ = visitor.visitString(!this.headimgurl_.isEmpty(), this.headimgurl_, !other.headimgurl_.isEmpty(), other.headimgurl_);
                    // Under merge, lists are combined rather than replaced, so other's medals are
                    // added to this one's.
                    this.medal_ = visitor.visitList(this.medal_, other.medal_);
                    // Nested messages are merged field by field when both are present, so a
                    // non-empty headwear string on either side survives.
                    this.headwearInfo_ = (PbHeadwearInfo) visitor.visitMessage(this.headwearInfo_, other.headwearInfo_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // The same tag loop as PbHeadwearInfo, with tags from (field << 3) | wiretype:
                    // 8, 16 and 24 are varint fields 1–3; 34, 42 and 50 are string fields 4–6; 58
                    // is medal field 7; and 66 is headwear field 8.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // readInt32 reads a varint. A negative value arrives as a 10-byte
                                // varint and still decodes to the same int.
                                this.position_ = input.readInt32();
                            } else if (tag == 16) {
                                this.isLock_ = input.readInt32();
                            } else if (tag == 24) {
                                this.isMic_ = input.readInt32();
                            } else if (tag == 34) {
                                this.uid_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.nickname_ = input.readStringRequireUtf8();
                            } else if (tag == 50) {
                                this.headimgurl_ = input.readStringRequireUtf8();
                            } else if (tag == 58) {
                                // The list may be the shared empty or frozen list on the first
                                // occurrence, so it is copied before adding.
                                if (!this.medal_.isModifiable()) {
                                    this.medal_ = GeneratedMessageLite.mutableCopy(this.medal_);
                                }
                                // Each occurrence of field 7 appends one medal, so wire order
                                // becomes list order.
                                this.medal_.add(input.readMessage(PbUserOuterClass.PbMedal.parser(), extensionRegistryLite));
                            } else if (tag == 66) {
                                // A field 8 that repeats must merge with the earlier value rather
                                // than replace it. The existing value is therefore kept in a
                                // builder before the new one is read.
                                PbHeadwearInfo.Builder subBuilder = null;
                                if (this.headwearInfo_ != null) {
                                    subBuilder = (PbHeadwearInfo.Builder) this.headwearInfo_.toBuilder();
                                }
                                this.headwearInfo_ = (PbHeadwearInfo) input.readMessage(PbHeadwearInfo.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    // Merges the newly read message onto the earlier one. For
                                    // example, an earlier img "a" followed by a later message with
                                    // only svgaImg "b" yields both values.
                                    subBuilder.mergeFrom(this.headwearInfo_);
                                    this.headwearInfo_ = (PbHeadwearInfo) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // Unknown tags are skipped. A false return from skipField (an
                                // end-group tag) stops the loop, as in PbHeadwearInfo.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error leaves dynamicMethod as an unchecked exception that
                            // carries the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The same lazy parser creation under the class lock as in PbHeadwearInfo.
                    if (PARSER == null) {
                        synchronized (PbMicItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
        
        private void addAllMedal(Iterable<? extends PbUserOuterClass.PbMedal> values) {
            // The list must be mutable before the library's addAll appends the values in iteration
            // order.
            ensureMedalIsMutable();
            AbstractMessageLite.addAll(values, this.medal_);
        }
        
        private void addMedal(PbUserOuterClass.PbMedal value) {
            Objects.requireNonNull(value);
            ensureMedalIsMutable();
            this.medal_.add(value);
        }
        
        private void clearHeadimgurl() {
            this.headimgurl_ = getDefaultInstance().getHeadimgurl();
        }
        
        private void clearHeadwearInfo() {
            // Resets to absent rather than to an empty message, so hasHeadwearInfo becomes false
            // and field 8 is no longer written.
            this.headwearInfo_ = null;
        }
        
        private void clearIsLock() {
            this.isLock_ = 0;
        }
        
        private void clearIsMic() {
            this.isMic_ = 0;
        }
        
        private void clearMedal() {
            // Returns to the shared empty list instead of clearing the current one, which may be
            // frozen or shared.
            this.medal_ = GeneratedMessageLite.emptyProtobufList();
        }
        
        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }
        
        private void clearPosition() {
            this.position_ = 0;
        }
        
        private void clearUid() {
            this.uid_ = getDefaultInstance().getUid();
        }
        
        /**
         * Copy-on-first-write for the medal list: frozen lists, including the shared empty one,
         * are replaced by a modifiable copy, and a list that is already modifiable is kept.
         */
        private void ensureMedalIsMutable() {
            if (!this.medal_.isModifiable()) {
                this.medal_ = GeneratedMessageLite.mutableCopy(this.medal_);
            }
        }
        static {
            // Freezes the default instance, including its empty medal list, at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public String getHeadimgurl() {
            return this.headimgurl_;
        }
        public ByteString getHeadimgurlBytes() {
            return ByteString.copyFromUtf8(this.headimgurl_);
        }
        
        
        /**
         * An absent or default headwear is simply replaced by value. Otherwise non-empty fields of
         * value overwrite the current ones: current img "a" and svgaImg "b" merged with img "" and
         * svgaImg "c" gives img "a" and svgaImg "c".
         */
        private void mergeHeadwearInfo(PbHeadwearInfo value) {
            PbHeadwearInfo pbHeadwearInfo = this.headwearInfo_;
            // Identity comparison: only the shared default instance counts here, not an equal but
            // separate empty message.
            if (pbHeadwearInfo == null || pbHeadwearInfo == PbHeadwearInfo.getDefaultInstance()) {
                this.headwearInfo_ = value;
            } else {
                this.headwearInfo_ = (PbHeadwearInfo) PbHeadwearInfo.newBuilder(this.headwearInfo_).mergeFrom(value).buildPartial();
            }
        }
        
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        
        private void removeMedal(int index) {
            ensureMedalIsMutable();
            this.medal_.remove(index);
        }
        
        private void setHeadimgurl(String value) {
            Objects.requireNonNull(value);
            this.headimgurl_ = value;
        }
        
        private void setHeadimgurlBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.headimgurl_ = value.toStringUtf8();
        }
        
        private void setHeadwearInfo(PbHeadwearInfo value) {
            // Null is refused because null is how absence is stored; clearHeadwearInfo is the way
            // to unset the field.
            Objects.requireNonNull(value);
            this.headwearInfo_ = value;
        }
        
        private void setIsLock(int value) {
            this.isLock_ = value;
        }
        
        private void setIsMic(int value) {
            this.isMic_ = value;
        }
        
        private void setMedal(int index, PbUserOuterClass.PbMedal value) {
            Objects.requireNonNull(value);
            ensureMedalIsMutable();
            this.medal_.set(index, value);
        }
        
        private void setNickname(String value) {
            Objects.requireNonNull(value);
            this.nickname_ = value;
        }
        
        private void setNicknameBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.nickname_ = value.toStringUtf8();
        }

        public static PbMicItem parseDelimitedFrom(InputStream input) throws IOException {
            return (PbMicItem) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbMicItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, data);
        }
        public int getPosition() {
            return this.position_;
        }
        
        /**
         * Sums the tag and value bytes for every field writeTo will emit, in the same order and
         * with the same skip rules. The total is cached in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            if (this.position_ != 0) {
                // An int32 costs a tag byte plus its varint. For example, position_ 5 gives 1 + 1
                // = 2 bytes, while -1 gives 1 + 10 = 11 bytes because negative int32 values are
                // sign-extended.
                dataSize = 0 + CodedOutputStream.computeInt32Size(1, this.position_);
            }
            int i = this.isLock_;
            if (i != 0) {
                dataSize += CodedOutputStream.computeInt32Size(2, i);
            }
            int i2 = this.isMic_;
            if (i2 != 0) {
                dataSize += CodedOutputStream.computeInt32Size(3, i2);
            }
            if (!this.uid_.isEmpty()) {
                dataSize += CodedOutputStream.computeStringSize(4, getUid());
            }
            if (!this.nickname_.isEmpty()) {
                dataSize += CodedOutputStream.computeStringSize(5, getNickname());
            }
            if (!this.headimgurl_.isEmpty()) {
                dataSize += CodedOutputStream.computeStringSize(6, getHeadimgurl());
            }
            // Each medal is a separate field-7 entry with its own tag and length prefix, so an
            // empty list adds nothing.
            for (int i3 = 0; i3 < this.medal_.size(); i3++) {
                dataSize += CodedOutputStream.computeMessageSize(7, this.medal_.get(i3));
            }
            if (this.headwearInfo_ != null) {
                // Counted whenever the field is set, even if the nested message is empty: an empty
                // headwear still costs 2 bytes, a tag plus a zero length.
                dataSize += CodedOutputStream.computeMessageSize(8, getHeadwearInfo());
            }
            this.memoizedSerializedSize = dataSize;
            return dataSize;
        }
        
        public String getUid() {
            return this.uid_;
        }
        
        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }
        
        
        private void setPosition(int value) {
            this.position_ = value;
        }
        
        private void setUid(String value) {
            Objects.requireNonNull(value);
            this.uid_ = value;
        }
        
        private void setUidBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.uid_ = value.toStringUtf8();
        }
        
        public PbUserOuterClass.PbMedal getMedal(int index) {
            // Plain list access; an index outside 0 to getMedalCount() - 1 fails as the underlying
            // list decides.
            return (PbUserOuterClass.PbMedal) this.medal_.get(index);
        }
        
        public int getMedalCount() {
            return this.medal_.size();
        }
        
        public List<PbUserOuterClass.PbMedal> getMedalList() {
            // Returns the backing list itself. On a built message it has been frozen by
            // MAKE_IMMUTABLE, so callers cannot change it.
            return this.medal_;
        }
        
        public PbHeadwearInfo getHeadwearInfo() {
            // Never returns null; an absent field reads as the empty default, which cannot be told
            // apart from an explicitly set empty message without hasHeadwearInfo.
            PbHeadwearInfo pbHeadwearInfo = this.headwearInfo_;
            return pbHeadwearInfo == null ? PbHeadwearInfo.getDefaultInstance() : pbHeadwearInfo;
        }
        
        public boolean hasHeadwearInfo() {
            return this.headwearInfo_ != null;
        }
        
        public int getIsLock() {
            return this.isLock_;
        }
        
        public PbUserOuterClass.PbMedalOrBuilder getMedalOrBuilder(int index) {
            // Returns the same element as getMedal, typed as the read-only view.
            return (PbUserOuterClass.PbMedalOrBuilder) this.medal_.get(index);
        }
        
        public List<? extends PbUserOuterClass.PbMedalOrBuilder> getMedalOrBuilderList() {
            return this.medal_;
        }
        
        public int getIsMic() {
            return this.isMic_;
        }
        
        public String getNickname() {
            return this.nickname_;
        }
        
        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }
        
        /**
         * Writes the fields in ascending field number and skips zero ints, empty strings and a
         * null headwear, so the byte count always equals getSerializedSize.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.position_ != 0) {
                output.writeInt32(1, this.position_);
            }
            int i = this.isLock_;
            if (i != 0) {
                output.writeInt32(2, i);
            }
            int i2 = this.isMic_;
            if (i2 != 0) {
                output.writeInt32(3, i2);
            }
            if (!this.uid_.isEmpty()) {
                output.writeString(4, getUid());
            }
            if (!this.nickname_.isEmpty()) {
                output.writeString(5, getNickname());
            }
            if (!this.headimgurl_.isEmpty()) {
                output.writeString(6, getHeadimgurl());
            }
            for (int i3 = 0; i3 < this.medal_.size(); i3++) {
                // Each medal is written as a length-delimited field 7 in list order. The parser
                // appends them back in the same order.
                output.writeMessage(7, this.medal_.get(i3));
            }
            if (this.headwearInfo_ != null) {
                // Written whenever the field is set, including an empty headwear, which keeps
                // presence intact through a round trip.
                output.writeMessage(8, getHeadwearInfo());
            }
        }
        
        public static Builder newBuilder(PbMicItem prototype) {
            // A fresh builder with the prototype merged in. The list is combined into an empty
            // one, so the builder gets its own list.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
        
        public static PbMicItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbMicItem) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static PbMicItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static PbMicItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, data);
        }
        
        public static PbMicItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        private void setHeadwearInfo(PbHeadwearInfo.Builder builderForValue) {
            // Stores the result of build(), a snapshot taken at this moment.
            this.headwearInfo_ = (PbHeadwearInfo) builderForValue.build();
        }
        
        private void addMedal(int index, PbUserOuterClass.PbMedal value) {
            // Inserts at index and shifts later medals up by one. The list is made mutable before
            // the insert.
            Objects.requireNonNull(value);
            ensureMedalIsMutable();
            this.medal_.add(index, value);
        }
        public static PbMicItem parseFrom(InputStream input) throws IOException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbMicItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        private void setMedal(int index, PbUserOuterClass.PbMedal.Builder builderForValue) {
            // Builds the nested builder once and replaces the medal at index with the result.
            ensureMedalIsMutable();
            this.medal_.set(index, (PbUserOuterClass.PbMedal) builderForValue.build());
        }
        private void addMedal(PbUserOuterClass.PbMedal.Builder builderForValue) {
            // Appends a snapshot of the builder; later edits to that builder do not affect the
            // list.
            ensureMedalIsMutable();
            this.medal_.add((PbUserOuterClass.PbMedal) builderForValue.build());
        }
        public static PbMicItem parseFrom(CodedInputStream input) throws IOException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbMicItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbMicItem) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        private void addMedal(int index, PbUserOuterClass.PbMedal.Builder builderForValue) {
            // Insert form of the builder overload: it builds the medal and then inserts it at
            // index.
            ensureMedalIsMutable();
            this.medal_.add(index, (PbUserOuterClass.PbMedal) builderForValue.build());
        }
    }

    /**
     * Read-only view shared by PbMicItem and its Builder; a method taking this type accepts either
     * one.
     */
    public interface PbMicItemOrBuilder extends MessageLiteOrBuilder {
        String getHeadimgurl();

        ByteString getHeadimgurlBytes();

        /**
         * Like the implementations, this is expected to return the default instance rather than
         * null when the field is unset.
         */
        PbMic.PbHeadwearInfo getHeadwearInfo();
        
        int getIsLock();

        int getIsMic();

        PbUserOuterClass.PbMedal getMedal(int index);

        int getMedalCount();

        List<PbUserOuterClass.PbMedal> getMedalList();

        String getNickname();

        ByteString getNicknameBytes();

        int getPosition();

        String getUid();

        ByteString getUidBytes();

        /**
         * The only way through this view to tell an unset headwear from a set but empty one.
         */
        boolean hasHeadwearInfo();
    }
}
