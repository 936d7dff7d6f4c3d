/*
 * Defines immutable protocol-buffer lite messages: an alert that plays an SVGA animation and shows
 * a button, the animation description with its text and image substitutions, a text alignment
 * enum, and a chat image with a size. Each message keeps one frozen DEFAULT_INSTANCE, made in its
 * static block, and the library reaches parsing, builder creation, merging and freezing through
 * the message's dynamicMethod switch. Values change only through a Builder, whose setters call
 * copyOnWrite and then the message's private setters. PbShowSvgaAlert nests one PbSvgaInfo, which
 * holds lists of PbSvgaText and PbSvgaImage. In every message, writeTo and getSerializedSize must
 * skip and emit the same fields, because the cached size is written as the length prefix of a
 * nested message.
 */
package com.pellerix.main.proto;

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
 * Only a namespace for the nested message, builder, interface and enum types; all real behavior
 * lives in those nested classes.
 */
public final class PbResource {

    /**
     * The body is empty, so the registry passed in is left exactly as it was; none of the messages
     * here declare extensions for it to learn about.
     */
    public static void registerAllExtensions(ExtensionRegistryLite ignoredRegistry) {
    }

    /**
     * Private so the holder class can never be instantiated; all of its members are static or
     * nested types.
     */
    private PbResource() {
    }


    /**
     * Message for an alert: an optional nested PbSvgaInfo (field 1), three strings (fields 2 to 4)
     * and a boolean (field 5). Instances are immutable once built; the private setters below are
     * reached only through the Builder, which runs copyOnWrite before each call.
     */
    public static final class PbShowSvgaAlert extends GeneratedMessageLite<PbShowSvgaAlert, PbShowSvgaAlert.Builder> implements PbShowSvgaAlertOrBuilder {
        /**
         * Shared frozen instance with every field at its default; parseFrom, newBuilder and parser
         * all start from it, and getSvga returns its PbSvgaInfo counterpart when field 1 is
         * absent.
         */
        private final static PbShowSvgaAlert DEFAULT_INSTANCE;
        public final static int SVGA_FIELD_NUMBER = 1;
        public final static int BTN_STRING_FIELD_NUMBER = 2;
        public final static int BTN_ACTION_FIELD_NUMBER = 3;
        public final static int DISMISS_ACTION_FIELD_NUMBER = 4;
        public final static int AUTO_DISMISS_FIELD_NUMBER = 5;
        /**
         * Created lazily in the GET_PARSER branch of dynamicMethod; volatile so a thread that
         * skips the synchronized block still sees a fully constructed parser.
         */
        private static volatile Parser<PbShowSvgaAlert> PARSER;
        /**
         * Null means field 1 is absent. This is the one field here with presence separate from its
         * value, which hasSvga reports and writeTo checks.
         */
        private PbSvgaInfo svga_;
        private String btnString_;
        private String btnAction_;
        private String dismissAction_;
        private boolean autoDismiss_;
        /**
         * The strings start as "" rather than null because writeTo, getSerializedSize and VISIT
         * all call isEmpty on them; autoDismiss_ keeps the Java default false.
         */
        private PbShowSvgaAlert() {
            btnString_ = "";
            btnAction_ = "";
            dismissAction_ = "";
        }
        @Override
        public boolean hasSvga() {
            // True for any non-null value, including an explicitly set empty PbSvgaInfo, so a
            // caller can tell "sent but empty" from "not sent".
            return this.svga_ != null;
        }
        @Override
        public PbSvgaInfo getSvga() {
            // Never returns null: when absent it substitutes PbSvgaInfo's default instance, so
            // callers can read nested fields without a null check but must use hasSvga to learn
            // presence.
            return this.svga_ == null ? PbSvgaInfo.getDefaultInstance() : this.svga_;
        }
        private void setSvga(PbSvgaInfo value) {
            Objects.requireNonNull(value);
            this.svga_ = value;
        }
        /**
         * build() runs once here, so later edits to builderForValue do not reach this message;
         * unlike the other overload there is no explicit null check, and a null builder fails on
         * the call itself.
         */
        private void setSvga(PbSvgaInfo.Builder builderForValue) {
            this.svga_ = builderForValue.build();
        }
        private void mergeSvga(PbSvgaInfo value) {
            // Field-wise merge only when a real value is already present: scalar fields set in
            // value overwrite, and value's texts and images lists are appended. If svga_ is null
            // or the shared default instance, value simply replaces it.
            if ((this.svga_ != null) && (this.svga_ != PbSvgaInfo.getDefaultInstance()))
                this.svga_ = PbSvgaInfo.newBuilder(this.svga_).mergeFrom(value).buildPartial();
            else
                this.svga_ = value;
        }
        private void clearSvga() {
            this.svga_ = null;
        }
        @Override
        public String getBtnString() {
            return this.btnString_;
        }
        @Override
        public ByteString getBtnStringBytes() {
            // Encodes the string afresh on every call, so each call returns a new ByteString; a
            // one-character "é" yields 2 bytes.
            return ByteString.copyFromUtf8(this.btnString_ );
        }
        private void setBtnString(String value) {
            Objects.requireNonNull(value);
            this.btnString_ = value;
        }
        private void clearBtnString() {
            // Resets to the default instance's value, which is "", so writeTo then omits field 2.
            this.btnString_ = getDefaultInstance().getBtnString();
        }
        private void setBtnStringBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 by throwing before the field is touched, so a
            // failed call leaves btnString_ unchanged.
            checkByteStringIsUtf8(value);
            this.btnString_ = value.toStringUtf8();
        }
        @Override
        public String getBtnAction() {
            return this.btnAction_;
        }
        @Override
        public ByteString getBtnActionBytes() {
            return ByteString.copyFromUtf8(this.btnAction_ );
        }
        private void setBtnAction(String value) {
            Objects.requireNonNull(value);
            this.btnAction_ = value;
        }
        private void clearBtnAction() {
            this.btnAction_ = getDefaultInstance().getBtnAction();
        }
        private void setBtnActionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.btnAction_ = value.toStringUtf8();
        }
        @Override
        public String getDismissAction() {
            return this.dismissAction_;
        }
        @Override
        public ByteString getDismissActionBytes() {
            return ByteString.copyFromUtf8(this.dismissAction_ );
        }
        private void setDismissAction(String value) {
            Objects.requireNonNull(value);
            this.dismissAction_ = value;
        }
        private void clearDismissAction() {
            this.dismissAction_ = getDefaultInstance().getDismissAction();
        }
        private void setDismissActionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.dismissAction_ = value.toStringUtf8();
        }
        @Override
        public boolean getAutoDismiss() {
            return this.autoDismiss_;
        }
        private void setAutoDismiss(boolean value) {
            this.autoDismiss_ = value;
        }
        private void clearAutoDismiss() {
            this.autoDismiss_ = false;
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.svga_ != null) {
                // Written whenever the reference is non-null, even if it is an empty PbSvgaInfo;
                // that case costs two bytes, tag 0x0A and length 0, and lets the reader see the
                // field as present.
                output.writeMessage(1, getSvga());
            }
            if (!this.btnString_.isEmpty()) {
                output.writeString(2, getBtnString());
            }
            if (!this.btnAction_.isEmpty()) {
                output.writeString(3, getBtnAction());
            }
            if (!this.dismissAction_.isEmpty()) {
                output.writeString(4, getDismissAction());
            }
            if (this.autoDismiss_) {
                output.writeBool(5, this.autoDismiss_);
            }
        }
        @Override
        public int getSerializedSize() {
            // The cache starts at -1 and is filled on the first call; it stays valid because a
            // built message is never changed in place, mutation going through a Builder whose
            // copyOnWrite works on a separate instance.
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (this.svga_ != null) {
                // Counts the tag byte, the length varint and the nested message's own
                // getSerializedSize, which the nested message caches in turn.
                size += CodedOutputStream.computeMessageSize(1, getSvga());
            }
            if (!this.btnString_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getBtnString());
            }
            if (!this.btnAction_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getBtnAction());
            }
            if (!this.dismissAction_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getDismissAction());
            }
            if (this.autoDismiss_) {
                size += CodedOutputStream.computeBoolSize(5, this.autoDismiss_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload hands DEFAULT_INSTANCE to the inherited static parser, which gets a fresh
         * instance, fills it via the MERGE_FROM_STREAM branch and freezes it; the extension
         * registry is passed along but nothing here reads extensions.
         */
        public static PbShowSvgaAlert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbShowSvgaAlert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbShowSvgaAlert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbShowSvgaAlert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbShowSvgaAlert parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbShowSvgaAlert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Unlike parseFrom, first reads a varint byte count and then consumes only that many
         * bytes, so several messages can be read one after another from one stream.
         */
        public static PbShowSvgaAlert parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbShowSvgaAlert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbShowSvgaAlert parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbShowSvgaAlert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Gets a Builder through toBuilder, which reaches the NEW_BUILDER branch of dynamicMethod;
         * the builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges prototype into it, so the result holds
         * prototype's non-default fields and can be edited without touching prototype.
         */
        public static Builder newBuilder(PbShowSvgaAlert prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbShowSvgaAlert getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the same parser object on every call, created lazily under the class lock in
         * dynamicMethod.
         */
        public static Parser<PbShowSvgaAlert> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // A fresh mutable instance with the constructor's defaults; builders and parsing
                // write into such instances before they are frozen.
                case NEW_MUTABLE_INSTANCE: {
                    return new PbShowSvgaAlert();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze in this message, since it holds no lists and strings are
                    // already immutable; the nested PbSvgaInfo freezes its own lists.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Combines this instance with other one field at a time; for strings the
                    // presence flag passed to the visitor is "non-empty", so an empty string in
                    // other counts as unset and does not overwrite a value here when merging.
                    Visitor visitor = (Visitor) arg0;
                    PbShowSvgaAlert other = (PbShowSvgaAlert) arg1;
                    // The visitor decides how the nested message combines; under merge, a non-null
                    // other.svga_ is merged into, rather than replacing, an existing svga_.
                    svga_ = visitor.visitMessage(svga_, other.svga_);
                    btnString_ = visitor.visitString(!btnString_.isEmpty(), btnString_, !other.btnString_.isEmpty(), other.btnString_);
                    btnAction_ = visitor.visitString(!btnAction_.isEmpty(), btnAction_, !other.btnAction_.isEmpty(), other.btnAction_);
                    dismissAction_ = visitor.visitString(!dismissAction_.isEmpty(), dismissAction_, !other.dismissAction_.isEmpty(), other.dismissAction_);
                    boolean autoDismiss = autoDismiss_;
                    autoDismiss_ = visitor.visitBoolean(autoDismiss, autoDismiss_, other.autoDismiss_, other.autoDismiss_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tags until end of input, assigning each known field as it arrives; for
                    // repeated scalar or string fields on the wire, the last occurrence wins.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is field number shifted left three bits ORed with the wire
                            // type, and readTag returns 0 at end of input. Example: field 2 with
                            // length-delimited type 2 gives (2 << 3) | 2 = 18.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, a length-prefixed nested
                                // message.
                                case 10: {
                                    PbSvgaInfo.Builder subBuilder = null;
                                    // The existing value is captured before reading so that a
                                    // second occurrence of field 1 is merged into the first rather
                                    // than replacing it, matching how repeated message fields
                                    // combine on the wire.
                                    if (this.svga_ != null)
                                        subBuilder = this.svga_.toBuilder();
                                    this.svga_ = input.readMessage(PbSvgaInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.svga_);
                                        this.svga_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 18: {
                                    // Tag 18; readStringRequireUtf8 throws
                                    // InvalidProtocolBufferException on malformed UTF-8, which the
                                    // catch below wraps.
                                    this.btnString_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 26: {
                                    this.btnAction_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 34: {
                                    this.dismissAction_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Tag 40 is (5 << 3) | 0, field 5 as a varint; any non-zero varint
                                // reads as true.
                                case 40: {
                                    this.autoDismiss_ = input.readBool();
                                    break;
                                }
                                default: {
                                    // Unknown fields are read past and discarded, since this class
                                    // stores none of them, so a parse followed by writeTo drops
                                    // them. skipField returns false on an end-group tag, which
                                    // also stops the loop.
                                    if (!input.skipField(tag))
                                        done = true;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // carried out inside a RuntimeException, with the partly filled
                            // instance attached through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException so callers unwrapping the
                            // RuntimeException always find that type, again carrying the partly
                            // read message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the unlocked read avoids taking the class lock once
                    // PARSER exists, and the second read inside the lock stops two threads that
                    // both saw null from each making a parser.
                    if (PARSER == null) {
                        synchronized (PbShowSvgaAlert.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value the switch does not handle.
            throw new UnsupportedOperationException();
        }
        /**
         * Mutable front for PbShowSvgaAlert: getters read the current instance directly, and every
         * setter first calls copyOnWrite so a message already returned by build() stays unchanged,
         * then forwards to the message's private setter and returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbShowSvgaAlert, PbShowSvgaAlert.Builder> implements PbShowSvgaAlertOrBuilder {
            private Builder() {
                super(PbShowSvgaAlert.DEFAULT_INSTANCE);
            }
            @Override
            public boolean hasSvga() {
                // Reads straight from the builder's working instance without copying, so it
                // reflects every setter called so far.
                return ((PbShowSvgaAlert) instance).hasSvga();
            }
            @Override
            public PbSvgaInfo getSvga() {
                return (( PbShowSvgaAlert ) this.instance).getSvga();
            }
            public Builder setSvga(PbSvgaInfo value) {
                // Must precede the write: it copies the instance if a built message still shares
                // it, so the earlier build result is not altered.
                copyOnWrite();
                ((PbShowSvgaAlert)instance).setSvga(value);
                return this;
            }
            public Builder setSvga(PbSvgaInfo.Builder builderForValue) {
                copyOnWrite();
                ((PbShowSvgaAlert)instance).setSvga(builderForValue);
                return this;
            }
            public Builder mergeSvga(PbSvgaInfo value) {
                copyOnWrite();
                ((PbShowSvgaAlert)instance).mergeSvga(value);
                return this;
            }
            public Builder clearSvga() {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).clearSvga();
                return this;
            }
            @Override
            public String getBtnString() {
                return (( PbShowSvgaAlert ) this.instance).getBtnString();
            }
            @Override
            public ByteString getBtnStringBytes() {
                return (( PbShowSvgaAlert ) this.instance).getBtnStringBytes();
            }
            public Builder setBtnString(String value) {
                copyOnWrite();
                ((PbShowSvgaAlert)instance).setBtnString(value);
                return this;
            }

            public Builder clearBtnString() {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).clearBtnString();
                return this;
            }

            public Builder setBtnStringBytes(ByteString value) {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).setBtnStringBytes(value);
                return this;
            }
            @Override
            public String getBtnAction() {
                return (( PbShowSvgaAlert ) this.instance).getBtnAction();
            }
            @Override
            public ByteString getBtnActionBytes() {
                return (( PbShowSvgaAlert ) this.instance).getBtnActionBytes();
            }
            public Builder setBtnAction(String value) {
                copyOnWrite();
                ((PbShowSvgaAlert)instance).setBtnAction(value);
                return this;
            }

            public Builder clearBtnAction() {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).clearBtnAction();
                return this;
            }

            public Builder setBtnActionBytes(ByteString value) {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).setBtnActionBytes(value);
                return this;
            }
            @Override
            public String getDismissAction() {
                return (( PbShowSvgaAlert ) this.instance).getDismissAction();
            }
            @Override
            public ByteString getDismissActionBytes() {
                return (( PbShowSvgaAlert ) this.instance).getDismissActionBytes();
            }
            public Builder setDismissAction(String value) {
                copyOnWrite();
                ((PbShowSvgaAlert)instance).setDismissAction(value);
                return this;
            }

            public Builder clearDismissAction() {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).clearDismissAction();
                return this;
            }

            public Builder setDismissActionBytes(ByteString value) {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).setDismissActionBytes(value);
                return this;
            }
            @Override
            public boolean getAutoDismiss() {
                return (( PbShowSvgaAlert ) this.instance).getAutoDismiss();
            }
            public Builder setAutoDismiss(boolean value) {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).setAutoDismiss(value);
                return this;
            }

            public Builder clearAutoDismiss() {
                copyOnWrite();
                (( PbShowSvgaAlert ) this.instance).clearAutoDismiss();
                return this;
            }
        }

        static {
            // Runs once at class initialization; makeImmutable dispatches to MAKE_IMMUTABLE, after
            // which the shared default must never be modified, which the private setters respect
            // by only being called on builder-owned copies.
            DEFAULT_INSTANCE = new PbShowSvgaAlert();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read-only view shared by PbShowSvgaAlert and its Builder, so code that only reads fields can
     * accept either.
     */
    public interface PbShowSvgaAlertOrBuilder extends MessageLiteOrBuilder {
        boolean hasSvga();
        PbSvgaInfo getSvga();
        String getBtnString();
        ByteString getBtnStringBytes();
        String getBtnAction();
        ByteString getBtnActionBytes();
        String getDismissAction();
        ByteString getDismissActionBytes();
        boolean getAutoDismiss();
    }


    /**
     * Message describing an animation: a url string (field 1), repeated PbSvgaText (field 2),
     * repeated PbSvgaImage (field 3) and an int32 loops (field 4). The two lists are ProtobufList
     * instances that are frozen by MAKE_IMMUTABLE and copied before any write.
     */
    public static final class PbSvgaInfo extends GeneratedMessageLite<PbSvgaInfo, PbSvgaInfo.Builder> implements PbSvgaInfoOrBuilder {
        public final static int URL_FIELD_NUMBER = 1 ;
        public final static int TEXTS_FIELD_NUMBER = 2 ;
        public final static int IMAGES_FIELD_NUMBER = 3 ;
        public final static int LOOPS_FIELD_NUMBER = 4 ;
        private final static PbSvgaInfo DEFAULT_INSTANCE ;
        private static volatile Parser<PbSvgaInfo > PARSER ;
        /**
         * Only touched in the VISIT branch, where merging ORs the other message's bits into this
         * one; no getter, writeTo or getSerializedSize reads it.
         */
        private int bitField0_ ;
        private String url_ ;
        private Internal.ProtobufList<PbSvgaText > texts_ ;
        private Internal.ProtobufList<PbSvgaImage > images_ ;
        private int loops_ ;
        /**
         * Both lists start as the library's shared empty ProtobufList, which cannot be modified,
         * so the first add on any instance goes through a mutable copy.
         */
        private PbSvgaInfo () {
            this.url_ = "" ;
            this.texts_ = emptyProtobufList() ;
            this.images_ = emptyProtobufList() ;
        }

        @Override
        public String getUrl () {
            return this.url_ ;
        }

        @Override
        public ByteString getUrlBytes () {
            return ByteString.copyFromUtf8(this.url_ ) ;
        }

        private void setUrl (String value) {
            Objects.requireNonNull(value) ;
            this.url_ = value ;
        }

        private void clearUrl () {
            this.url_ = getDefaultInstance().getUrl() ;
        }

        private void setUrlBytes (ByteString value) {
            Objects.requireNonNull(value) ;
            checkByteStringIsUtf8(value) ;
            this.url_ = value.toStringUtf8() ;
        }

        @Override
        public List<PbSvgaText > getTextsList () {
            // Returns the internal list itself; on a built message it has been frozen by
            // MAKE_IMMUTABLE, so attempts to modify it through this reference throw.
            return this.texts_ ;
        }

        /**
         * Same list as getTextsList, typed as the OrBuilder interface so callers can treat entries
         * as read-only views.
         */
        public List<? extends PbSvgaTextOrBuilder > getTextsOrBuilderList () {
            return this.texts_ ;
        }

        @Override
        public int getTextsCount () {
            return this.texts_.size() ;
        }

        @Override
        public PbSvgaText getTexts (int index) {
            // Plain list access, so an index outside 0 to getTextsCount()-1 throws
            // IndexOutOfBoundsException.
            return this.texts_.get(index) ;
        }

        public PbSvgaTextOrBuilder getTextsOrBuilder (int index) {
            return this.texts_.get(index) ;
        }

        private void ensureTextsIsMutable () {
            // Replaces a frozen or shared-empty list with a modifiable copy before the first
            // write; without this, set, add and remove would throw on a list made immutable by
            // MAKE_IMMUTABLE or by the shared empty list.
            if (!this.texts_.isModifiable()) {
                this.texts_ = mutableCopy(this.texts_) ;
            }
        }

        private void setTexts (int index, PbSvgaText value) {
            Objects.requireNonNull(value) ;
            ensureTextsIsMutable() ;
            // Replaces the element at index; as with any List, an index outside the current size
            // throws, and the null check above runs before the list is copied.
            this.texts_.set(index, value) ;
        }

        private void setTexts (int index, PbSvgaText.Builder builderForValue) {
            ensureTextsIsMutable() ;
            // No explicit null check on this overload; the built PbSvgaText is taken at call time,
            // so later edits to builderForValue are not seen here.
            this.texts_.set(index, builderForValue.build()) ;
        }

        private void addTexts (PbSvgaText value) {
            Objects.requireNonNull(value) ;
            ensureTextsIsMutable() ;
            this.texts_.add(value) ;
        }

        private void addTexts (int index, PbSvgaText value) {
            Objects.requireNonNull(value) ;
            ensureTextsIsMutable() ;
            // Inserts at index and shifts later entries right; index may equal the current size to
            // append.
            this.texts_.add(index, value) ;
        }

        private void addTexts (PbSvgaText.Builder builderForValue) {
            ensureTextsIsMutable() ;
            this.texts_.add(builderForValue.build()) ;
        }

        private void addTexts (int index, PbSvgaText.Builder builderForValue) {
            ensureTextsIsMutable() ;
            this.texts_.add(index, builderForValue.build()) ;
        }

        private void addAllTexts (Iterable<? extends PbSvgaText > values) {
            ensureTextsIsMutable() ;
            // Appends every element of values in iteration order after the list has been made
            // modifiable; element checks are left to the library's addAll.
            addAll(values, this.texts_) ;
        }

        private void clearTexts () {
            // Swaps in the shared empty list instead of clearing in place, so a list that other
            // instances may still hold is never modified.
            this.texts_ = emptyProtobufList() ;
        }

        private void removeTexts (int index) {
            ensureTextsIsMutable() ;
            // Removes and shifts later entries left; an out-of-range index throws from the list
            // after the copy has been made.
            this.texts_.remove(index) ;
        }

        @Override
        public List<PbSvgaImage > getImagesList () {
            return this.images_ ;
        }

        public List<? extends PbSvgaImageOrBuilder > getImagesOrBuilderList () {
            return this.images_ ;
        }

        @Override
        public int getImagesCount () {
            return this.images_.size() ;
        }

        @Override
        public PbSvgaImage getImages (int index) {
            return this.images_.get(index) ;
        }

        public PbSvgaImageOrBuilder getImagesOrBuilder (int index) {
            return this.images_.get(index) ;
        }

        private void ensureImagesIsMutable () {
            // Same copy-before-write rule as for texts_, applied to the images list.
            if (!this.images_.isModifiable()) {
                this.images_ = mutableCopy(this.images_) ;
            }
        }

        /**
         * Replaces the image entry at index; requires a non-null value and an index within the
         * current size.
         */
        private void setImages (int index, PbSvgaImage value) {
            Objects.requireNonNull(value) ;
            ensureImagesIsMutable() ;
            this.images_.set(index, value) ;
        }

        private void setImages (int index, PbSvgaImage.Builder builderForValue) {
            ensureImagesIsMutable() ;
            this.images_.set(index, builderForValue.build()) ;
        }

        private void addImages (PbSvgaImage value) {
            Objects.requireNonNull(value) ;
            ensureImagesIsMutable() ;
            this.images_.add(value) ;
        }

        private void addImages (int index, PbSvgaImage value) {
            Objects.requireNonNull(value) ;
            ensureImagesIsMutable() ;
            this.images_.add(index, value) ;
        }

        private void addImages (PbSvgaImage.Builder builderForValue) {
            ensureImagesIsMutable() ;
            this.images_.add(builderForValue.build()) ;
        }

        private void addImages (int index, PbSvgaImage.Builder builderForValue) {
            ensureImagesIsMutable() ;
            this.images_.add(index, builderForValue.build()) ;
        }

        /**
         * Appends all of values in order to the modifiable images list.
         */
        private void addAllImages (Iterable<? extends PbSvgaImage > values) {
            ensureImagesIsMutable() ;
            addAll(values, this.images_) ;
        }

        private void clearImages () {
            // Like clearTexts, swaps in the shared empty list rather than emptying a list that may
            // be shared.
            this.images_ = emptyProtobufList() ;
        }

        private void removeImages (int index) {
            ensureImagesIsMutable() ;
            this.images_.remove(index) ;
        }

        @Override
        public int getLoops () {
            return this.loops_ ;
        }

        private void setLoops (int value) {
            this.loops_ = value ;
        }

        private void clearLoops () {
            this.loops_ = 0 ;
        }

        @Override
        public void writeTo (CodedOutputStream output) throws IOException {
            if (!this.url_.isEmpty()) {
                output.writeString(1 , getUrl()) ;
            }
            for (int i = 0 ; i < this.texts_.size() ; i ++) {
                output.writeMessage(2 , this.texts_.get(i)) ;
            }
            for (int i = 0 ; i < this.images_.size() ; i ++) {
                output.writeMessage(3 , this.images_.get(i)) ;
            }
            if (this.loops_ != 0) {
                // int32 encoding sign-extends negatives to ten bytes, so loops -1 costs 11 bytes
                // with its tag, while 3 costs 2.
                output.writeInt32(4 , this.loops_) ;
            }
        }

        @Override
        public int getSerializedSize () {
            int size = this.memoizedSerializedSize ;
            if (size != - 1) {
                return size ;
            }
            size = 0 ;
            if (!this.url_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1 , getUrl()) ;
            }
            for (int i = 0 ; i < this.texts_.size() ; i ++) {
                size += CodedOutputStream.computeMessageSize(2 , this.texts_.get(i)) ;
            }
            for (int i = 0 ; i < this.images_.size() ; i ++) {
                size += CodedOutputStream.computeMessageSize(3 , this.images_.get(i)) ;
            }
            if (this.loops_ != 0) {
                size += CodedOutputStream.computeInt32Size(4 , this.loops_) ;
            }
            this.memoizedSerializedSize = size ;
            return size ;
        }
        public static PbSvgaInfo parseFrom (ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data) ;
        }

        public static PbSvgaInfo parseFrom (ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry) ;
        }

        public static PbSvgaInfo parseFrom (byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data) ;
        }

        public static PbSvgaInfo parseFrom (byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry) ;
        }

        public static PbSvgaInfo parseFrom (InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input) ;
        }

        public static PbSvgaInfo parseFrom (InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry) ;
        }

        public static PbSvgaInfo parseDelimitedFrom (InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input) ;
        }

        public static PbSvgaInfo parseDelimitedFrom (InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry) ;
        }

        public static PbSvgaInfo parseFrom (CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input) ;
        }

        public static PbSvgaInfo parseFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry) ;
        }

        public static Builder newBuilder () {
            return DEFAULT_INSTANCE.toBuilder() ;
        }

        public static Builder newBuilder (PbSvgaInfo prototype) {
            // Copies prototype's fields into a fresh builder; under merge, non-empty lists from
            // prototype are appended onto the builder's empty ones.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype) ;
        }

        public static PbSvgaInfo getDefaultInstance () {
            return DEFAULT_INSTANCE ;
        }

        public static Parser<PbSvgaInfo > parser () {
            return DEFAULT_INSTANCE.getParserForType() ;
        }

        @Override
        protected final Object dynamicMethod (MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbSvgaInfo() ;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE ;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both lists so a built or default message cannot be changed through
                    // getTextsList or getImagesList; later writes on copies go through
                    // ensureTextsIsMutable or ensureImagesIsMutable.
                    this.texts_.makeImmutable() ;
                    this.images_.makeImmutable() ;
                    return null ;
                }
                case NEW_BUILDER: {
                    return new Builder() ;
                }
                case VISIT: {
                    Visitor visitor = (Visitor)arg0 ;
                    PbSvgaInfo other = ( PbSvgaInfo ) arg1 ;
                    this.url_ = visitor.visitString(!this.url_.isEmpty() , this.url_ , !other.url_.isEmpty() , other.url_) ;
                    // Under merge the visitor appends other's entries after this list's entries
                    // rather than replacing them.
                    this.texts_ = visitor.visitList(this.texts_ , other.texts_) ;
                    this.images_ = visitor.visitList(this.images_ , other.images_) ;
                    // Zero counts as unset, so a merge from a message with loops 0 never
                    // overwrites a non-zero value here.
                    this.loops_ = visitor.visitInt(this.loops_ != 0 , this.loops_ , other.loops_ != 0 , other.loops_) ;
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_ ;
                    }
                    return this ;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream)arg0 ;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1 ;
                    boolean done = false ;
                    while (!done) {
                        try {
                            int tag = input.readTag() ;
                            switch (tag) {
                                case 0 : {
                                    done = true ;
                                    break ;
                                }
                                case 10 : {
                                    this.url_ = input.readStringRequireUtf8() ;
                                    break ;
                                }
                                case 18 : {
                                    // Each occurrence of tag 18 appends one PbSvgaText, so entries
                                    // keep wire order; the list is copied first if it is still the
                                    // shared empty list or frozen.
                                    Internal.ProtobufList<PbSvgaText > mutable_repeated = this.texts_ ;
                                    if (!mutable_repeated.isModifiable()) {
                                        this.texts_ = mutableCopy(mutable_repeated) ;
                                    }
                                    this.texts_.add(input.readMessage(PbSvgaText.parser() , extensionRegistry)) ;
                                    break ;
                                }
                                case 26 : {
                                    // Tag 26, field 3 length-delimited: same append rule as texts,
                                    // one PbSvgaImage per occurrence.
                                    Internal.ProtobufList<PbSvgaImage > mutable_repeated = this.images_ ;
                                    if (!mutable_repeated.isModifiable()) {
                                        this.images_ = mutableCopy(mutable_repeated) ;
                                    }
                                    this.images_.add(input.readMessage(PbSvgaImage.parser() , extensionRegistry)) ;
                                    break ;
                                }
                                case 32 : {
                                    // Tag 32 is (4 << 3) | 0, a varint; readInt32 keeps the low 32
                                    // bits, so the ten-byte form of -1 reads back as -1.
                                    this.loops_ = input.readInt32() ;
                                    break ;
                                }
                                default : {
                                    if (!input.skipField(tag)) {
                                        done = true ;
                                    }
                                    break ;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this)) ;
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this)) ;
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE ;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbSvgaInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser< PbSvgaInfo > (DEFAULT_INSTANCE) ;
                            }
                        }
                    }
                    return PARSER ;
                }
                default: {
                    // Unlike the other messages, this switch throws from its own default branch,
                    // so every MethodToInvoke value either returns a case above or reaches here.
                    throw new UnsupportedOperationException() ;
                }
            }
        }

        static {
            // The default instance's lists are frozen here; any builder or parse starting from it
            // must copy them before adding.
            DEFAULT_INSTANCE = new PbSvgaInfo () ;
            DEFAULT_INSTANCE.makeImmutable() ;
        }

        /**
         * Builder for PbSvgaInfo; every mutator calls copyOnWrite first and then forwards to the
         * private list or field method on its working instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder < PbSvgaInfo , PbSvgaInfo.Builder > implements PbSvgaInfoOrBuilder {
            private Builder () {
                super(PbSvgaInfo.DEFAULT_INSTANCE) ;
            }

            @Override
            public String getUrl () {
                return (( PbSvgaInfo ) this.instance).getUrl() ;
            }

            @Override
            public ByteString getUrlBytes () {
                return (( PbSvgaInfo ) this.instance).getUrlBytes() ;
            }

            public Builder setUrl (String value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setUrl(value) ;
                return this ;
            }

            public Builder clearUrl () {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).clearUrl() ;
                return this ;
            }

            public Builder setUrlBytes (ByteString value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setUrlBytes(value) ;
                return this ;
            }

            @Override
            public List<PbSvgaText > getTextsList () {
                // Wrapped unmodifiable so callers cannot change the builder's working list behind
                // copyOnWrite; the wrapper is a live view, so later builder edits show through it.
                return Collections.unmodifiableList((( PbSvgaInfo ) this.instance).getTextsList()) ;
            }

            @Override
            public int getTextsCount () {
                return (( PbSvgaInfo ) this.instance).getTextsCount() ;
            }

            @Override
            public PbSvgaText getTexts (int index) {
                return (( PbSvgaInfo ) this.instance).getTexts(index) ;
            }

            /**
             * Both the null check and the index check happen inside the forwarded call, after
             * copyOnWrite has already run.
             */
            public Builder setTexts (int index, PbSvgaText value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setTexts(index , value) ;
                return this ;
            }

            public Builder setTexts (int index, PbSvgaText.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setTexts(index , builderForValue) ;
                return this ;
            }

            public Builder addTexts (PbSvgaText value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addTexts(value) ;
                return this ;
            }

            public Builder addTexts (int index, PbSvgaText value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addTexts(index , value) ;
                return this ;
            }

            public Builder addTexts (PbSvgaText.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addTexts(builderForValue) ;
                return this ;
            }

            public Builder addTexts (int index, PbSvgaText.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addTexts(index , builderForValue) ;
                return this ;
            }

            public Builder addAllTexts (Iterable<? extends PbSvgaText > values) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addAllTexts(values) ;
                return this ;
            }

            public Builder clearTexts () {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).clearTexts() ;
                return this ;
            }

            public Builder removeTexts (int index) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).removeTexts(index) ;
                return this ;
            }

            @Override
            public List<PbSvgaImage > getImagesList () {
                // Same live, read-only view as getTextsList, for the images list.
                return Collections.unmodifiableList((( PbSvgaInfo ) this.instance).getImagesList()) ;
            }

            @Override
            public int getImagesCount () {
                return (( PbSvgaInfo ) this.instance).getImagesCount() ;
            }

            @Override
            public PbSvgaImage getImages (int index) {
                return (( PbSvgaInfo ) this.instance).getImages(index) ;
            }

            public Builder setImages (int index, PbSvgaImage value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setImages(index , value) ;
                return this ;
            }

            public Builder setImages (int index, PbSvgaImage.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setImages(index , builderForValue) ;
                return this ;
            }

            public Builder addImages (PbSvgaImage value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addImages(value) ;
                return this ;
            }

            public Builder addImages (int index, PbSvgaImage value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addImages(index , value) ;
                return this ;
            }

            public Builder addImages (PbSvgaImage.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addImages(builderForValue) ;
                return this ;
            }

            public Builder addImages (int index, PbSvgaImage.Builder builderForValue) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addImages(index , builderForValue) ;
                return this ;
            }

            public Builder addAllImages (Iterable<? extends PbSvgaImage > values) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).addAllImages(values) ;
                return this ;
            }

            public Builder clearImages () {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).clearImages() ;
                return this ;
            }

            public Builder removeImages (int index) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).removeImages(index) ;
                return this ;
            }

            @Override
            public int getLoops () {
                return (( PbSvgaInfo ) this.instance).getLoops() ;
            }

            /**
             * Any int is accepted, including negatives and 0; 0 means writeTo omits field 4.
             */
            public Builder setLoops (int value) {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).setLoops(value) ;
                return this ;
            }

            public Builder clearLoops () {
                copyOnWrite() ;
                (( PbSvgaInfo ) this.instance).clearLoops() ;
                return this ;
            }
        }
    }
    /**
     * Read-only view shared by PbSvgaInfo and its Builder; list getters return unmodifiable or
     * frozen lists.
     */
    public interface PbSvgaInfoOrBuilder extends MessageLiteOrBuilder {
        String getUrl () ;

        ByteString getUrlBytes () ;

        List<PbSvgaText > getTextsList () ;

        PbSvgaText getTexts (int index) ;

        int getTextsCount () ;

        List<PbSvgaImage > getImagesList () ;

        PbSvgaImage getImages (int index) ;

        int getImagesCount () ;

        int getLoops () ;
    }


    /**
     * One text substitution: key, text and color strings (fields 1, 2, 4), a uint32 size (field 3)
     * and an enum alignment (field 5) stored as its raw number.
     */
    public static final class PbSvgaText extends GeneratedMessageLite<PbSvgaText, PbSvgaText.Builder> implements PbSvgaTextOrBuilder {
        private final static PbSvgaText DEFAULT_INSTANCE;
        public final static int KEY_FIELD_NUMBER = 1;
        public final static int TEXT_FIELD_NUMBER = 2;
        public final static int SIZE_FIELD_NUMBER = 3;
        public final static int COLOR_FIELD_NUMBER = 4;
        public final static int ALIGNMENT_FIELD_NUMBER = 5;
        private static volatile Parser<PbSvgaText> PARSER;
        private String key_;
        private String text_;
        /**
         * Written as uint32, so a negative int encodes as a five-byte varint and readUInt32
         * returns the same int; 20 encodes as 0x18 0x14.
         */
        private int size_;
        private String color_;
        /**
         * Raw enum number, kept even when it matches no SvgaTextAlignment constant so unknown
         * values survive a parse and rewrite.
         */
        private int alignment_;
        private PbSvgaText() {
            this.key_ = "";
            this.text_ = "";
            this.color_ = "";
        }

        @Override
        public String getKey() {
            return this.key_;
        }
        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.key_ );
        }
        private void setKey(String value) {
            Objects.requireNonNull(value);
            this.key_ = value;
        }
        private void clearKey() {
            this.key_ = getDefaultInstance().getKey();
        }
        private void setKeyBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.key_ = value.toStringUtf8();
        }
        @Override
        public String getText() {
            return this.text_;
        }
        @Override
        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_ );
        }
        private void setText(String value) {
            Objects.requireNonNull(value);
            this.text_ = value;
        }
        private void clearText() {
            this.text_ = getDefaultInstance().getText();
        }
        private void setTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
        }
        @Override
        public int getSize() {
            return this.size_;
        }
        private void setSize(int value) {
            this.size_ = value;
        }
        private void clearSize() {
            this.size_ = 0;
        }
        @Override
        public String getColor() {
            return this.color_;
        }
        @Override
        public ByteString getColorBytes() {
            return ByteString.copyFromUtf8(this.color_ );
        }
        private void setColor(String value) {
            Objects.requireNonNull(value);
            this.color_ = value;
        }
        private void clearColor() {
            this.color_ = getDefaultInstance().getColor();
        }
        private void setColorBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.color_ = value.toStringUtf8();
        }
        @Override
        public int getAlignmentValue() {
            return this.alignment_;
        }
        @Override
        public SvgaTextAlignment getAlignment() {
            // Numbers outside the known constants map to UNRECOGNIZED, so this getter never
            // returns null. Example: 7 yields UNRECOGNIZED while getAlignmentValue still returns
            // 7.
            SvgaTextAlignment result = SvgaTextAlignment.forNumber(this.alignment_);
            return result == null ? SvgaTextAlignment.UNRECOGNIZED : result;
        }
        private void setAlignmentValue(int value) {
            // Stores any int without validation; getAlignment reports values without a constant as
            // UNRECOGNIZED.
            this.alignment_ = value;
        }
        private void setAlignment(SvgaTextAlignment value) {
            Objects.requireNonNull(value);
            // Stores the constant's number, so SvgaTextAlignmentRight stores 2.
            this.alignment_ = value.getNumber();
        }
        private void clearAlignment() {
            this.alignment_ = 0;
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.key_.isEmpty()) {
                output.writeString(1, getKey());
            }
            if (!this.text_.isEmpty()) {
                output.writeString(2, getText());
            }
            if (this.size_ != 0) {
                // Only a zero size is skipped; the uint32 form means 20 takes one byte after the
                // tag and any negative value takes five.
                output.writeUInt32(3, this.size_);
            }
            if (!this.color_.isEmpty()) {
                output.writeString(4, getColor());
            }
            // Left, number 0, is the default and is omitted; Center writes 0x28 0x01, and an
            // unrecognized stored number such as 7 is written back as is.
            if (this.alignment_ != SvgaTextAlignment.SvgaTextAlignmentLeft.getNumber()) {
                output.writeEnum(5, this.alignment_);
            }
        }
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (!this.key_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getKey());
            }
            if (!this.text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getText());
            }
            if (this.size_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.size_);
            }
            if (!this.color_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getColor());
            }
            // Same condition as writeTo, keeping the cached size equal to the bytes written.
            if (this.alignment_ != SvgaTextAlignment.SvgaTextAlignmentLeft.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.alignment_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static PbSvgaText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSvgaText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSvgaText parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSvgaText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSvgaText parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaText parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSvgaText parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaText parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSvgaText parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbSvgaText prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbSvgaText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbSvgaText> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbSvgaText();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSvgaText other = (PbSvgaText) arg1;
                    key_ = visitor.visitString(!key_.isEmpty(), key_, !other.key_.isEmpty(), other.key_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                    size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
                    color_ = visitor.visitString(!color_.isEmpty(), color_, !other.color_.isEmpty(), other.color_);
                    // Compares against 0 directly, the same number as SvgaTextAlignmentLeft, so a
                    // left alignment in other never overwrites a non-left value here when merging.
                    alignment_ = visitor.visitInt(alignment_ != 0, alignment_, other.alignment_ != 0, other.alignment_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    this.key_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 18: {
                                    this.text_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 24: {
                                    // Tag 24 is (3 << 3) | 0, the uint32 size varint.
                                    this.size_ = input.readUInt32();
                                    break;
                                }
                                case 34: {
                                    this.color_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 40: {
                                    // Tag 40 is (5 << 3) | 0; readEnum returns the raw number
                                    // without checking it against SvgaTextAlignment.
                                    this.alignment_ = input.readEnum();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag))
                                        done = true;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbSvgaText.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Builder for PbSvgaText; getters read the working instance and each setter calls
         * copyOnWrite before forwarding and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSvgaText, PbSvgaText.Builder> implements PbSvgaTextOrBuilder {
            private Builder() {
                super(PbSvgaText.DEFAULT_INSTANCE);
            }
            @Override
            public String getKey() {
                return (( PbSvgaText ) this.instance).getKey();
            }
            @Override
            public ByteString getKeyBytes() {
                return (( PbSvgaText ) this.instance).getKeyBytes();
            }
            public Builder setKey(String value) {
                copyOnWrite();
                ((PbSvgaText)instance).setKey(value);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                (( PbSvgaText ) this.instance).clearKey();
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                (( PbSvgaText ) this.instance).setKeyBytes(value);
                return this;
            }


            @Override
            public String getText() {
                return (( PbSvgaText ) this.instance).getText();
            }
            @Override
            public ByteString getTextBytes() {
                return (( PbSvgaText ) this.instance).getTextBytes();
            }
            public Builder setText(String value) {
                copyOnWrite();
                ((PbSvgaText)instance).setText(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                (( PbSvgaText ) this.instance).clearText();
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                copyOnWrite();
                (( PbSvgaText ) this.instance).setTextBytes(value);
                return this;
            }


            @Override
            public int getSize() {
                return (( PbSvgaText ) this.instance).getSize();
            }
            public Builder setSize(int value) {
                copyOnWrite();
                (( PbSvgaText ) this.instance).setSize(value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                (( PbSvgaText ) this.instance).clearSize();
                return this;
            }


            @Override
            public String getColor() {
                return (( PbSvgaText ) this.instance).getColor();
            }
            @Override
            public ByteString getColorBytes() {
                return (( PbSvgaText ) this.instance).getColorBytes();
            }
            public Builder setColor(String value) {
                copyOnWrite();
                ((PbSvgaText)instance).setColor(value);
                return this;
            }

            public Builder clearColor() {
                copyOnWrite();
                (( PbSvgaText ) this.instance).clearColor();
                return this;
            }

            public Builder setColorBytes(ByteString value) {
                copyOnWrite();
                (( PbSvgaText ) this.instance).setColorBytes(value);
                return this;
            }


            @Override
            public int getAlignmentValue() {
                return (( PbSvgaText ) this.instance).getAlignmentValue();
            }
            @Override
            public SvgaTextAlignment getAlignment() {
                return (( PbSvgaText ) this.instance).getAlignment();
            }
            /**
             * Allows storing numbers that have no constant, which writeTo will emit unchanged.
             */
            public Builder setAlignmentValue(int value) {
                copyOnWrite();
                ((PbSvgaText)instance).setAlignmentValue(value);
                return this;
            }
            public Builder setAlignment(SvgaTextAlignment value) {
                copyOnWrite();
                ((PbSvgaText)instance).setAlignment(value);
                return this;
            }
            public Builder clearAlignment() {
                copyOnWrite();
                (( PbSvgaText ) this.instance).clearAlignment();
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE = new PbSvgaText();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read-only view shared by PbSvgaText and its Builder; getAlignmentValue exposes the raw
     * number and getAlignment its constant.
     */
    public interface PbSvgaTextOrBuilder extends MessageLiteOrBuilder {
        String getKey();
        ByteString getKeyBytes();
        String getText();
        ByteString getTextBytes();
        int getSize();
        String getColor();
        ByteString getColorBytes();
        int getAlignmentValue();
        SvgaTextAlignment getAlignment();
    }


    /**
     * Alignment values carried in PbSvgaText field 5, with UNRECOGNIZED standing for any stored
     * number outside 0 to 2.
     */
    public enum SvgaTextAlignment implements Internal.EnumLite {
        /**
         * UNRECOGNIZED is never returned by forNumber; only PbSvgaText.getAlignment substitutes it
         * for numbers that have no constant.
         */
        SvgaTextAlignmentLeft(0), SvgaTextAlignmentCenter(1), SvgaTextAlignmentRight(2), UNRECOGNIZED(-1), ;

        public static final int SvgaTextAlignmentLeft_VALUE = 0;
        public static final int SvgaTextAlignmentCenter_VALUE = 1;
        public static final int SvgaTextAlignmentRight_VALUE = 2;
        /**
         * Lookup object exposed through internalGetValueMap; it delegates to forNumber, so it also
         * yields null for unknown numbers.
         */
        private static final Internal.EnumLiteMap<SvgaTextAlignment> internalValueMap = new Internal.EnumLiteMap<SvgaTextAlignment>() {
            @Override
            public SvgaTextAlignment findValueByNumber(int number) {
                return SvgaTextAlignment.forNumber(number);
            }
        };
        private final int value;

        private SvgaTextAlignment(int value) {
            this.value = value;
        }

        /**
         * Maps 0, 1 and 2 to their constants; any other number, including -1, returns null rather
         * than UNRECOGNIZED.
         */
        public static SvgaTextAlignment forNumber(int value) {
            switch (value) {
                case 0:
                    return SvgaTextAlignmentLeft;
                case 1:
                    return SvgaTextAlignmentCenter;
                case 2:
                    return SvgaTextAlignmentRight;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SvgaTextAlignment> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static SvgaTextAlignment valueOf(int value) {
            return forNumber(value);
        }
    }

    /**
     * Image substitution holding two strings, key (field 1) and value (field 2); both default to
     * "" and are omitted from the wire when empty.
     */
    public static final class PbSvgaImage extends GeneratedMessageLite<PbSvgaImage, PbSvgaImage.Builder> implements PbSvgaImageOrBuilder {
        private final static PbSvgaImage DEFAULT_INSTANCE;
        public final static int KEY_FIELD_NUMBER = 1;
        public final static int VALUE_FIELD_NUMBER = 2;
        private static volatile Parser<PbSvgaImage> PARSER;
        private String key_;
        private String value_;
        private PbSvgaImage() {
            this.key_ = "";
            this.value_ = "";
        }

        @Override
        public String getKey() {
            return this.key_;
        }
        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.key_ );
        }
        private void setKey(String value) {
            Objects.requireNonNull(value);
            this.key_ = value;
        }
        private void clearKey() {
            this.key_ = getDefaultInstance().getKey();
        }
        private void setKeyBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.key_ = value.toStringUtf8();
        }
        @Override
        public String getValue() {
            return this.value_;
        }
        @Override
        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(this.value_ );
        }
        private void setValue(String value) {
            Objects.requireNonNull(value);
            this.value_ = value;
        }
        private void clearValue() {
            this.value_ = getDefaultInstance().getValue();
        }
        private void setValueBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }
        /**
         * At most two records: key "a" and value "b" produce 0x0A 0x01 'a' 0x12 0x01 'b', six
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.key_.isEmpty()) {
                output.writeString(1, getKey());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, getValue());
            }
        }
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (!this.key_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getKey());
            }
            if (!this.value_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getValue());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static PbSvgaImage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSvgaImage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSvgaImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSvgaImage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSvgaImage parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaImage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSvgaImage parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaImage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSvgaImage parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSvgaImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbSvgaImage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbSvgaImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbSvgaImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbSvgaImage();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSvgaImage other = (PbSvgaImage) arg1;
                    key_ = visitor.visitString(!key_.isEmpty(), key_, !other.key_.isEmpty(), other.key_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 and tag 18 field 2, both length-delimited; a
                                // repeated tag overwrites the earlier value.
                                case 10: {
                                    this.key_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 18: {
                                    this.value_ = input.readStringRequireUtf8();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag))
                                        done = true;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbSvgaImage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Builder for PbSvgaImage; each setter calls copyOnWrite, forwards to the private setter
         * and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSvgaImage, PbSvgaImage.Builder> implements PbSvgaImageOrBuilder {
            private Builder() {
                super(PbSvgaImage.DEFAULT_INSTANCE);
            }
            @Override
            public String getKey() {
                return (( PbSvgaImage ) this.instance).getKey();
            }
            @Override
            public ByteString getKeyBytes() {
                return (( PbSvgaImage ) this.instance).getKeyBytes();
            }
            public Builder setKey(String value) {
                copyOnWrite();
                ((PbSvgaImage)instance).setKey(value);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                (( PbSvgaImage ) this.instance).clearKey();
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                (( PbSvgaImage ) this.instance).setKeyBytes(value);
                return this;
            }
            @Override
            public String getValue() {
                return (( PbSvgaImage ) this.instance).getValue();
            }
            @Override
            public ByteString getValueBytes() {
                return (( PbSvgaImage ) this.instance).getValueBytes();
            }
            public Builder setValue(String value) {
                copyOnWrite();
                ((PbSvgaImage)instance).setValue(value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                (( PbSvgaImage ) this.instance).clearValue();
                return this;
            }

            public Builder setValueBytes(ByteString value) {
                copyOnWrite();
                (( PbSvgaImage ) this.instance).setValueBytes(value);
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE = new PbSvgaImage();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    public interface PbSvgaImageOrBuilder extends MessageLiteOrBuilder {
        String getKey();
        ByteString getKeyBytes();
        String getValue();
        ByteString getValueBytes();
    }


    /**
     * Chat image with a url string (field 1) and int32 width and height (fields 2 and 3); zero or
     * empty values are not written.
     */
    public static final class PbChatImage extends GeneratedMessageLite<PbChatImage, PbChatImage.Builder> implements PbChatImageOrBuilder {
        private final static PbChatImage DEFAULT_INSTANCE;
        public final static int URL_FIELD_NUMBER = 1;
        public final static int WIDTH_FIELD_NUMBER = 2;
        public final static int HEIGHT_FIELD_NUMBER = 3;
        private static volatile Parser<PbChatImage> PARSER;
        private String url_;
        /**
         * Width and height are plain ints with no range check; 0 is the default and is omitted
         * from the wire.
         */
        private int width_;
        private int height_;
        private PbChatImage() {
            this.url_ = "";
        }

        @Override
        public String getUrl() {
            return this.url_;
        }
        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_ );
        }
        private void setUrl(String value) {
            Objects.requireNonNull(value);
            this.url_ = value;
        }
        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }
        private void setUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }
        @Override
        public int getWidth() {
            return this.width_;
        }
        private void setWidth(int value) {
            this.width_ = value;
        }
        private void clearWidth() {
            this.width_ = 0;
        }
        @Override
        public int getHeight() {
            return this.height_;
        }
        private void setHeight(int value) {
            this.height_ = value;
        }
        private void clearHeight() {
            this.height_ = 0;
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.url_.isEmpty()) {
                output.writeString(1, getUrl());
            }
            // int32 varint: width 640 encodes as 0x10 0x80 0x05, three bytes, while a negative
            // width takes eleven with its tag.
            if (this.width_ != 0) {
                output.writeInt32(2, this.width_);
            }
            if (this.height_ != 0) {
                output.writeInt32(3, this.height_);
            }
        }
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (!this.url_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUrl());
            }
            if (this.width_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.width_);
            }
            if (this.height_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.height_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static PbChatImage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbChatImage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbChatImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbChatImage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbChatImage parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbChatImage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbChatImage parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbChatImage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbChatImage parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbChatImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbChatImage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PbChatImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbChatImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbChatImage();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbChatImage other = (PbChatImage) arg1;
                    url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                    width_ = visitor.visitInt(width_ != 0, width_, other.width_ != 0, other.width_);
                    height_ = visitor.visitInt(height_ != 0, height_, other.height_ != 0, other.height_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    this.url_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Tag 16 is (2 << 3) | 0 for width and tag 24 is (3 << 3) | 0 for
                                // height, both varints read as int32.
                                case 16: {
                                    this.width_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    this.height_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag))
                                        done = true;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbChatImage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Builder for PbChatImage; setters accept any int for width and height and go through
         * copyOnWrite before forwarding.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbChatImage, PbChatImage.Builder> implements PbChatImageOrBuilder {
            private Builder() {
                super(PbChatImage.DEFAULT_INSTANCE);
            }
            @Override
            public String getUrl() {
                return (( PbChatImage ) this.instance).getUrl();
            }
            @Override
            public ByteString getUrlBytes() {
                return (( PbChatImage ) this.instance).getUrlBytes();
            }
            public Builder setUrl(String value) {
                copyOnWrite();
                ((PbChatImage)instance).setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                (( PbChatImage ) this.instance).clearUrl();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                (( PbChatImage ) this.instance).setUrlBytes(value);
                return this;
            }
            @Override
            public int getWidth() {
                return (( PbChatImage ) this.instance).getWidth();
            }
            public Builder setWidth(int value) {
                copyOnWrite();
                ((PbChatImage)instance).setWidth(value);
                return this;
            }
            public Builder clearWidth() {
                copyOnWrite();
                (( PbChatImage ) this.instance).clearWidth();
                return this;
            }
            @Override
            public int getHeight() {
                return (( PbChatImage ) this.instance).getHeight();
            }
            public Builder setHeight(int value) {
                copyOnWrite();
                ((PbChatImage)instance).setHeight(value);
                return this;
            }
            public Builder clearHeight() {
                copyOnWrite();
                (( PbChatImage ) this.instance).clearHeight();
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE = new PbChatImage();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read-only view shared by PbChatImage and its Builder.
     */
    public interface PbChatImageOrBuilder extends MessageLiteOrBuilder {
        String getUrl();
        ByteString getUrlBytes();
        int getWidth();
        int getHeight();
    }
}
