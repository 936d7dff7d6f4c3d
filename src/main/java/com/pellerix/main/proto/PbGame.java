/*
 * Defines four small protobuf-lite messages that are read and written in the standard protobuf
 * wire format: PbGameInfo, PbGameRankingItem, PbRoomGameSharkPosition and PbBigEmotion. Each
 * message also has a read-only interface that both the message and its Builder implement. Callers
 * make messages through newBuilder(). Each Builder setter calls copyOnWrite and then a private
 * mutator on a working instance, so a built message does not change afterwards. Encoding runs
 * through writeTo and getSerializedSize, and both skip fields that hold zero or an empty string.
 * Decoding starts in the static parseFrom overloads, which go through the library base class and
 * back into the MERGE_FROM_STREAM case of dynamicMethod. Every message class keeps one shared,
 * frozen DEFAULT_INSTANCE and one parser that is created on first use.
 */
package com.pellerix.main.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class PbGame {

  /**
   * The constructor is private, so the outer class is never instantiated and only groups the
   * nested message types and interfaces.
   */
  private PbGame() {
  }

  /**
   * The body is empty because no message here declares extensions. A caller may still pass a
   * registry, but nothing is added to it.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Holds two int64 fields and one string field, numbered 1 to 3. A field counts as present only
   * when it is non-zero or non-empty, so a zero value and an absent field read back the same way.
   */
  public static final class PbGameInfo extends
          com.google.protobuf.GeneratedMessageLite<
                  PbGameInfo, PbGameInfo.Builder> implements
          PbGameInfoOrBuilder {
    /**
     * The constructor is private, so instances come only from the static block, the
     * NEW_MUTABLE_INSTANCE case or a Builder. Giving id_ a non-null start means the isEmpty calls
     * in writeTo, getSerializedSize and VISIT never meet null.
     */
    private PbGameInfo() {
      id_ = "";
    }
    /**
     * This number goes into the wire tag: (1 << 3) | 0 = 8 for a varint, which is the case value
     * that MERGE_FROM_STREAM matches.
     */
    public static final int CTIME_FIELD_NUMBER = 1;
    /**
     * Defaults to 0L, and writeTo never writes a zero. After a round trip, a ctime that was never
     * set and one set to 0 look the same.
     */
    private long ctime_;
    /**
     * <code>int64 ctime = 1;</code>
     * @return The ctime.
     */
    @Override
    public long getCtime() {
      return ctime_;
    }
    /**
     * <code>int64 ctime = 1;</code>
     * @param value The ctime to set.
     */
    private void setCtime(long value) {

      // Only Builder.setCtime calls this, right after copyOnWrite. That order keeps the write off
      // DEFAULT_INSTANCE and off any message already returned by build().
      ctime_ = value;
    }
    /**
     * <code>int64 ctime = 1;</code>
     */
    private void clearCtime() {

      // Once ctime_ is back at 0L, both writeTo and getSerializedSize leave field 1 out.
      ctime_ = 0L;
    }

    /**
     * The wire tag for this field is (2 << 3) | 0 = 16, the varint case in MERGE_FROM_STREAM.
     */
    public static final int END_TIME_FIELD_NUMBER = 2;
    /**
     * Any long value is stored, and nothing relates it to ctime_. Negative values are legal, but
     * an int64 negative takes a ten-byte varint on the wire.
     */
    private long endTime_;
    /**
     * <code>int64 end_time = 2;</code>
     * @return The endTime.
     */
    @Override
    public long getEndTime() {
      return endTime_;
    }
    /**
     * <code>int64 end_time = 2;</code>
     * @param value The endTime to set.
     */
    private void setEndTime(long value) {

      endTime_ = value;
    }
    /**
     * <code>int64 end_time = 2;</code>
     */
    private void clearEndTime() {

      endTime_ = 0L;
    }

    /**
     * The wire tag is (3 << 3) | 2 = 26, the length-delimited wire type that strings use.
     */
    public static final int ID_FIELD_NUMBER = 3;
    /**
     * This field is never null. It starts non-null, the setters reject null, and
     * readStringRequireUtf8 always returns a String.
     */
    private String id_;
    /**
     * <code>string id = 3;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 3;</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
    getIdBytes() {
      // Encodes id_ to UTF-8 on every call and keeps no cached ByteString, so use getId when only
      // the text is needed.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 3;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
      // Throws NullPointerException before the assignment, so a failed call leaves id_ unchanged
      // and still non-null.
      Objects.requireNonNull(value);

      id_ = value;
    }
    /**
     * <code>string id = 3;</code>
     */
    private void clearId() {

      // Resets id_ to the value the private constructor gave the default instance, which means
      // writeTo will skip field 3.
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 3;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Throws IllegalArgumentException on bytes that are not valid UTF-8. This keeps the same
      // rule that readStringRequireUtf8 applies when parsing, so id_ always holds text that
      // re-encodes to the same bytes.
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    /**
     * Writes fields in ascending number order and skips any field at its default. The skip
     * conditions must match getSerializedSize exactly. For example, ctime_=300, endTime_=0 and
     * id_="ab" produce tag 8 plus two varint bytes, then tag 26, length 2 and two bytes, for seven
     * bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (ctime_ != 0L) {
        output.writeInt64(1, ctime_);
      }
      if (endTime_ != 0L) {
        output.writeInt64(2, endTime_);
      }
      if (!id_.isEmpty()) {
        output.writeString(3, getId());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Once cached, the size is never
      // recomputed, so the field values must not change after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (ctime_ != 0L) {
        // Adds the one-byte tag to the varint length. A value of 300 needs two varint bytes,
        // giving 3, and any negative value gives 11 because it is sign-extended to a ten-byte
        // varint.
        size += CodedOutputStream.computeInt64Size(1, ctime_);
      }
      if (endTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, endTime_);
      }
      if (!id_.isEmpty()) {
        // Counts the tag, the length varint and the UTF-8 byte count. For "ab" that is 1 + 1 + 2 =
        // 4. A character outside ASCII counts two to four bytes, and a string of 128 bytes or more
        // needs a two-byte length prefix.
        size += CodedOutputStream.computeStringSize(3, getId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the base class as the prototype. The
     * base class gets a fresh instance through NEW_MUTABLE_INSTANCE and fills it through
     * MERGE_FROM_STREAM. Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static PbGameInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    /**
     * This overload accepts an extension registry, but no extensions are declared here, so the
     * result is the same as the one-argument overload.
     */
    public static PbGameInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbGameInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbGameInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message. If several messages share one stream, use
     * parseDelimitedFrom instead.
     */
    public static PbGameInfo parseFrom(InputStream input) throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbGameInfo parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets consecutive
     * messages be read off one stream without reading into the next one.
     */
    public static PbGameInfo parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbGameInfo parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position up to its end or its current limit.
     */
    public static PbGameInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbGameInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so every field begins at zero or empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbGameInfo prototype) {
      // mergeFrom copies only the prototype's non-default fields onto that empty start. The result
      // matches the prototype, but later changes to it do not affect the prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps its working message in the inherited instance field. Each mutator calls copyOnWrite
     * first, so after build() returns, further changes land on a fresh copy rather than on the
     * message already handed out.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PbGameInfo, Builder> implements
            PbGameInfoOrBuilder {
      // Construct using PbGame.PbGameInfo.newBuilder()
      private Builder() {
        // Passes DEFAULT_INSTANCE to the base class, which takes a mutable instance from
        // NEW_MUTABLE_INSTANCE instead of editing the shared default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 ctime = 1;</code>
       * @return The ctime.
       */
      @Override
      public long getCtime() {
        // Reads straight from the working instance, so the result shows every change made through
        // this builder so far.
        return instance.getCtime();
      }
      /**
       * <code>int64 ctime = 1;</code>
       * @param value The ctime to set.
       * @return This builder for chaining.
       */
      public Builder setCtime(long value) {
        // copyOnWrite must come before the private setter. Without it, a message already returned
        // by build() would change under its holder.
        copyOnWrite();
        instance.setCtime(value);
        return this;
      }
      /**
       * <code>int64 ctime = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCtime() {
        // Resets through the instance's clearCtime, which sets 0L, so a later build() encodes no
        // field 1.
        copyOnWrite();
        instance.clearCtime();
        return this;
      }

      /**
       * <code>int64 end_time = 2;</code>
       * @return The endTime.
       */
      @Override
      public long getEndTime() {
        return instance.getEndTime();
      }
      /**
       * <code>int64 end_time = 2;</code>
       * @param value The endTime to set.
       * @return This builder for chaining.
       */
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }
      /**
       * <code>int64 end_time = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndTime() {
        copyOnWrite();
        instance.clearEndTime();
        return this;
      }

      /**
       * <code>string id = 3;</code>
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 3;</code>
       * @return The bytes for id.
       */
      @Override
      public com.google.protobuf.ByteString
      getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 3;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
              String value) {
        // copyOnWrite runs before the instance's requireNonNull check. A null argument therefore
        // throws after the copy, and the id that was there stays unchanged.
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 3;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
              com.google.protobuf.ByteString value) {
        // Invalid UTF-8 makes instance.setIdBytes throw, and the builder's previous id stays in
        // place.
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

    }
    /**
     * The base class calls this single method for creation, builders, merging, parsing and default
     * lookups. What arg0 and arg1 hold depends on the case.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns an instance with every field at its default. Builders and parsing fill this
          // object, never DEFAULT_INSTANCE.
          return new PbGameInfo();
        }
        case IS_INITIALIZED: {
          // The base class treats any non-null result as initialized. Since no field here is
          // required, the check always passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is nothing to freeze because every field is a scalar or a String, with no lists
          // or maps to lock.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each visit call receives a non-default flag for each side. Under a merge, a zero or
        // empty field in other never overwrites this one. For example, this.ctime_=5 merged with
        // other.ctime_=0 stays 5, and with other.ctime_=7 it becomes 7.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbGameInfo other = (PbGameInfo) arg1;
          ctime_ = visitor.visitLong(ctime_ != 0L, ctime_,
                  other.ctime_ != 0L, other.ctime_);
          endTime_ = visitor.visitLong(endTime_ != 0L, endTime_,
                  other.endTime_ != 0L, other.endTime_);
          id_ = visitor.visitString(!id_.isEmpty(), id_,
                  !other.id_.isEmpty(), other.id_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Reads one tag at a time until readTag returns 0, which marks the end of input. Each
          // known tag is assigned directly, so if a field appears twice, the later value replaces
          // the earlier one.
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  ctime_ = input.readInt64();
                  break;
                case 16:
                  endTime_ = input.readInt64();
                  break;
                // Tag 26 is field 3 as length-delimited. Bytes that are not valid UTF-8 make
                // readStringRequireUtf8 throw InvalidProtocolBufferException.
                case 26:
                  id_ = input.readStringRequireUtf8();
                  break;
                // Unknown field numbers are skipped and not stored, and so are known numbers that
                // arrive with an unexpected wire type, such as field 1 sent as tag 9. skipField
                // returns false on an end-group tag, which ends the loop.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the error is wrapped in a
            // RuntimeException. The partly filled message travels along through
            // setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other IOException is turned into an InvalidProtocolBufferException with the same
            // message, so callers see one failure type that also carries the partial message.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A successful merge falls through to this case. The parsed data stays in this instance,
          // and the object returned here is just the shared default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Uses double-checked locking. PARSER is read again inside the lock, so two threads that
          // both saw null still create only one parser.
          com.google.protobuf.Parser<PbGameInfo> parser = PARSER;
          if (parser == null) {
            synchronized (PbGameInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PbGameInfo>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Any operation this switch does not list ends here with an exception.
      throw new UnsupportedOperationException();
    }


    /**
     * One shared instance that is frozen in the static block before any other code can reach it.
     * It serves as the parse prototype, the builder seed and the source of values for the clear
     * methods.
     */
    private static final PbGameInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbGameInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbGameInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER. The volatile modifier ensures that a thread reading
     * it as non-null also sees a fully constructed parser.
     */
    private static volatile com.google.protobuf.Parser<PbGameInfo> PARSER;

    public static com.google.protobuf.Parser<PbGameInfo> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case, so the lazy parser is
      // shared with the base class's own parsing.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Both PbGameInfo and its Builder implement this interface, so code that only reads the three
   * fields can take either one.
   */
  public interface PbGameInfoOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 ctime = 1;</code>
     * @return The ctime.
     */
    long getCtime();

    /**
     * <code>int64 end_time = 2;</code>
     * @return The endTime.
     */
    long getEndTime();

    /**
     * <code>string id = 3;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 3;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();
  }

  /**
   * Holds two string fields, uid and score. The score is kept as text, and nothing here checks
   * that it is numeric or orders items by it.
   */
  public static final class PbGameRankingItem extends
          com.google.protobuf.GeneratedMessageLite<
                  PbGameRankingItem, PbGameRankingItem.Builder> implements
          PbGameRankingItemOrBuilder {
    /**
     * Both strings start non-null, so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * are safe from the first use.
     */
    private PbGameRankingItem() {
      uid_ = "";
      score_ = "";
    }
    /**
     * The wire tag is (1 << 3) | 2 = 10, the length-delimited case that MERGE_FROM_STREAM matches
     * for uid.
     */
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * <code>string uid = 1;</code>
     * @return The uid.
     */
    @Override
    public String getUid() {
      return uid_;
    }
    /**
     * <code>string uid = 1;</code>
     * @return The bytes for uid.
     */
    @Override
    public com.google.protobuf.ByteString
    getUidBytes() {
      // Re-encodes uid_ to UTF-8 on every call. Nothing is cached between calls.
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    /**
     * <code>string uid = 1;</code>
     * @param value The uid to set.
     */
    private void setUid(
            String value) {
      // Rejects null before assigning, so uid_ keeps its previous non-null value when the call
      // fails.
      Objects.requireNonNull(value);

      uid_ = value;
    }
    /**
     * <code>string uid = 1;</code>
     */
    private void clearUid() {

      // Resets uid_ to the default instance's value, so writeTo omits field 1 afterwards.
      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <code>string uid = 1;</code>
     * @param value The bytes for uid to set.
     */
    private void setUidBytes(
            com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Rejects invalid UTF-8 with IllegalArgumentException, which matches the check
      // readStringRequireUtf8 makes when parsing.
      checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();

    }

    /**
     * The wire tag is (2 << 3) | 2 = 18. Any text is accepted, including an empty string, which is
     * then treated as absent.
     */
    public static final int SCORE_FIELD_NUMBER = 2;
    private String score_;
    /**
     * <code>string score = 2;</code>
     * @return The score.
     */
    @Override
    public String getScore() {
      return score_;
    }
    /**
     * <code>string score = 2;</code>
     * @return The bytes for score.
     */
    @Override
    public com.google.protobuf.ByteString
    getScoreBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(score_);
    }
    /**
     * <code>string score = 2;</code>
     * @param value The score to set.
     */
    private void setScore(
            String value) {
      // Rejects null before assigning, so score_ stays non-null when the call fails.
      Objects.requireNonNull(value);

      score_ = value;
    }
    /**
     * <code>string score = 2;</code>
     */
    private void clearScore() {

      score_ = getDefaultInstance().getScore();
    }
    /**
     * <code>string score = 2;</code>
     * @param value The bytes for score to set.
     */
    private void setScoreBytes(
            com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Applies the same UTF-8 rule as setUidBytes before the bytes are converted to a String.
      checkByteStringIsUtf8(value);
      score_ = value.toStringUtf8();

    }

    /**
     * Writes uid and then score, each only when non-empty. For example, uid "u1" with an empty
     * score produces tag 10, length 2 and two bytes, four bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!uid_.isEmpty()) {
        output.writeString(1, getUid());
      }
      if (!score_.isEmpty()) {
        output.writeString(2, getScore());
      }
    }

    @Override
    public int getSerializedSize() {
      // Reuses the cached size when it is not -1. This assumes neither string has changed since
      // the first computation.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!uid_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getUid());
      }
      if (!score_.isEmpty()) {
        // The size grows with the UTF-8 length. A 200-byte score needs a two-byte length varint,
        // giving 1 + 2 + 200 = 203.
        size += CodedOutputStream.computeStringSize(2, getScore());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All of these overloads delegate to the base class with DEFAULT_INSTANCE as the prototype,
     * which ends in this class's MERGE_FROM_STREAM case.
     */
    public static PbGameRankingItem parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbGameRankingItem parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbGameRankingItem parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbGameRankingItem parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbGameRankingItem parseFrom(InputStream input) throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbGameRankingItem parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message bytes, so several ranking items can be read
     * in sequence from one stream.
     */
    public static PbGameRankingItem parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbGameRankingItem parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbGameRankingItem parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbGameRankingItem parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder begins with both strings empty, copied from the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbGameRankingItem prototype) {
      // Only the prototype's non-empty strings are merged in, and the result holds the same values
      // as the prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The Builder edits one working PbGameRankingItem. copyOnWrite before each write keeps
     * messages already returned by build() unchanged.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PbGameRankingItem, Builder> implements
            PbGameRankingItemOrBuilder {
      // Construct using PbGame.PbGameRankingItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string uid = 1;</code>
       * @return The uid.
       */
      @Override
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <code>string uid = 1;</code>
       * @return The bytes for uid.
       */
      @Override
      public com.google.protobuf.ByteString
      getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <code>string uid = 1;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(
              String value) {
        // Copies the working instance first if it has been built, then assigns through the private
        // setter. A null argument throws there.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>string uid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <code>string uid = 1;</code>
       * @param value The bytes for uid to set.
       * @return This builder for chaining.
       */
      public Builder setUidBytes(
              com.google.protobuf.ByteString value) {
        // A ByteString that is not valid UTF-8 throws inside the private setter, and uid keeps its
        // previous value.
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * <code>string score = 2;</code>
       * @return The score.
       */
      @Override
      public String getScore() {
        return instance.getScore();
      }
      /**
       * <code>string score = 2;</code>
       * @return The bytes for score.
       */
      @Override
      public com.google.protobuf.ByteString
      getScoreBytes() {
        return instance.getScoreBytes();
      }
      /**
       * <code>string score = 2;</code>
       * @param value The score to set.
       * @return This builder for chaining.
       */
      public Builder setScore(
              String value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      /**
       * <code>string score = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearScore() {
        copyOnWrite();
        instance.clearScore();
        return this;
      }
      /**
       * <code>string score = 2;</code>
       * @param value The bytes for score to set.
       * @return This builder for chaining.
       */
      public Builder setScoreBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setScoreBytes(value);
        return this;
      }

    }
    /**
     * Handles the same cases as PbGameInfo's dispatch, but with two length-delimited string
     * fields.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbGameRankingItem();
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
          PbGameRankingItem other = (PbGameRankingItem) arg1;
          // An empty string counts as absent. Merging an other whose uid is empty keeps this uid,
          // while a non-empty uid replaces it.
          uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                  !other.uid_.isEmpty(), other.uid_);
          score_ = visitor.visitString(!score_.isEmpty(), score_,
                  !other.score_.isEmpty(), other.score_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Tag 10 is uid and tag 18 is score. A repeated tag overwrites the earlier value,
              // and a tag of 0 ends the loop.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  uid_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  score_ = input.readStringRequireUtf8();
                  break;
                // A known field number with the wrong wire type is skipped. For example, tag 8, a
                // varint on field 1, leaves uid_ unchanged.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The exception is wrapped because the method cannot throw checked exceptions. The
            // partial message is attached for the caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed merge falls through to this case and returns the shared default. The
          // merged values stay in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The double-checked lock on the class object creates one parser even when several
          // threads ask for it at the same time.
          com.google.protobuf.Parser<PbGameRankingItem> parser = PARSER;
          if (parser == null) {
            synchronized (PbGameRankingItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PbGameRankingItem>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Frozen by makeImmutable in the static block, and used as the prototype for parsing and
     * builders.
     */
    private static final PbGameRankingItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbGameRankingItem();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbGameRankingItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbGameRankingItem> PARSER;

    public static com.google.protobuf.Parser<PbGameRankingItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Lets read-only callers accept either a PbGameRankingItem or its Builder.
   */
  public interface PbGameRankingItemOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string uid = 1;</code>
     * @return The uid.
     */
    String getUid();
    /**
     * <code>string uid = 1;</code>
     * @return The bytes for uid.
     */
    com.google.protobuf.ByteString
    getUidBytes();

    /**
     * <code>string score = 2;</code>
     * @return The score.
     */
    String getScore();
    /**
     * <code>string score = 2;</code>
     * @return The bytes for score.
     */
    com.google.protobuf.ByteString
    getScoreBytes();
  }

  /**
   * Pairs an int32 status with a string uid. Status values are not checked against any range, and
   * uid here is field 2, not field 1 as in PbGameRankingItem.
   */
  public static final class PbRoomGameSharkPosition extends
          com.google.protobuf.GeneratedMessageLite<
                  PbRoomGameSharkPosition, PbRoomGameSharkPosition.Builder> implements
          PbRoomGameSharkPositionOrBuilder {
    /**
     * Only uid_ needs a non-null start, because status_ is a primitive that already begins at 0.
     */
    private PbRoomGameSharkPosition() {
      uid_ = "";
    }
    /**
     * The wire tag is (1 << 3) | 0 = 8, the varint case in MERGE_FROM_STREAM.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Holds any int. A value of 0 is never written, so after a round trip it is indistinguishable
     * from unset.
     */
    private int status_;
    /**
     * <code>int32 status = 1;</code>
     * @return The status.
     */
    @Override
    public int getStatus() {
      return status_;
    }
    /**
     * <code>int32 status = 1;</code>
     * @param value The status to set.
     */
    private void setStatus(int value) {

      // Only reached from Builder.setStatus after copyOnWrite, so the shared default never
      // changes.
      status_ = value;
    }
    /**
     * <code>int32 status = 1;</code>
     */
    private void clearStatus() {

      status_ = 0;
    }

    /**
     * The wire tag is (2 << 3) | 2 = 18, the same tag number that PbGameRankingItem uses for
     * score.
     */
    public static final int UID_FIELD_NUMBER = 2;
    private String uid_;
    /**
     * <code>string uid = 2;</code>
     * @return The uid.
     */
    @Override
    public String getUid() {
      return uid_;
    }
    /**
     * <code>string uid = 2;</code>
     * @return The bytes for uid.
     */
    @Override
    public com.google.protobuf.ByteString
    getUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    /**
     * <code>string uid = 2;</code>
     * @param value The uid to set.
     */
    private void setUid(
            String value) {
      // A null argument throws here, before the assignment, so uid_ stays non-null.
      Objects.requireNonNull(value);

      uid_ = value;
    }
    /**
     * <code>string uid = 2;</code>
     */
    private void clearUid() {

      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <code>string uid = 2;</code>
     * @param value The bytes for uid to set.
     */
    private void setUidBytes(
            com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before conversion, which matches the check
      // made during parsing.
      checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();

    }

    /**
     * Writes status and then uid, each only when non-default. For example, status=3 with an empty
     * uid takes two bytes: tag 8 and the value 3.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (status_ != 0) {
        output.writeInt32(1, status_);
      }
      if (!uid_.isEmpty()) {
        output.writeString(2, getUid());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (status_ != 0) {
        // A negative status is sign-extended to a ten-byte varint, so it costs 11 bytes, while
        // status=3 costs 2.
        size += CodedOutputStream.computeInt32Size(1, status_);
      }
      if (!uid_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getUid());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload feeds DEFAULT_INSTANCE to the base class, which fills a new instance
     * through MERGE_FROM_STREAM.
     */
    public static PbRoomGameSharkPosition parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbRoomGameSharkPosition parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbRoomGameSharkPosition parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbRoomGameSharkPosition parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbRoomGameSharkPosition parseFrom(InputStream input) throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbRoomGameSharkPosition parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several positions can be read one
     * after another from one stream.
     */
    public static PbRoomGameSharkPosition parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbRoomGameSharkPosition parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbRoomGameSharkPosition parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbRoomGameSharkPosition parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts with status 0 and an empty uid, taken from the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbRoomGameSharkPosition prototype) {
      // Copies the prototype's non-default fields onto the empty start, which reproduces its
      // values.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one mutable PbRoomGameSharkPosition. Every setter and clearer calls copyOnWrite first,
     * so built messages stay fixed.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PbRoomGameSharkPosition, Builder> implements
            PbRoomGameSharkPositionOrBuilder {
      // Construct using PbGame.PbRoomGameSharkPosition.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 status = 1;</code>
       * @return The status.
       */
      @Override
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <code>int32 status = 1;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(int value) {
        // copyOnWrite comes first so that a status change after build() does not reach the message
        // already returned.
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <code>int32 status = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <code>string uid = 2;</code>
       * @return The uid.
       */
      @Override
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <code>string uid = 2;</code>
       * @return The bytes for uid.
       */
      @Override
      public com.google.protobuf.ByteString
      getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <code>string uid = 2;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(
              String value) {
        // copyOnWrite runs before the null check inside instance.setUid, so a null argument throws
        // after the copy and leaves uid unchanged.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>string uid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <code>string uid = 2;</code>
       * @param value The bytes for uid to set.
       * @return This builder for chaining.
       */
      public Builder setUidBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

    }
    /**
     * The same dispatch as the other messages, with cases for one varint field and one string
     * field.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbRoomGameSharkPosition();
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
          PbRoomGameSharkPosition other = (PbRoomGameSharkPosition) arg1;
          // A status of 0 in other is treated as absent and never overwrites a non-zero status
          // here during a merge.
          status_ = visitor.visitInt(status_ != 0, status_,
                  other.status_ != 0, other.status_);
          uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                  !other.uid_.isEmpty(), other.uid_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Tag 8 is status as a varint and tag 18 is uid. A tag of 0 ends the loop, and
              // duplicates keep the last value read.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  status_ = input.readInt32();
                  break;
                case 18:
                  uid_ = input.readStringRequireUtf8();
                  break;
                default:
                  // Unknown or mistyped fields are skipped. A false result from skipField, on an
                  // end-group tag, ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The checked exception is wrapped in a RuntimeException, with the partially merged
            // message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A finished merge falls through to this case. The decoded values remain in this
          // instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Reading PARSER again inside the synchronized block prevents two racing threads from
          // each installing their own parser.
          com.google.protobuf.Parser<PbRoomGameSharkPosition> parser = PARSER;
          if (parser == null) {
            synchronized (PbRoomGameSharkPosition.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PbRoomGameSharkPosition>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The frozen shared instance that parsing, builders and clearUid all use as their baseline.
     */
    private static final PbRoomGameSharkPosition DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbRoomGameSharkPosition();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbRoomGameSharkPosition getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbRoomGameSharkPosition> PARSER;

    public static com.google.protobuf.Parser<PbRoomGameSharkPosition> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Both the message and its Builder implement this interface, so read-only code can take either.
   */
  public interface PbRoomGameSharkPositionOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 status = 1;</code>
     * @return The status.
     */
    int getStatus();

    /**
     * <code>string uid = 2;</code>
     * @return The uid.
     */
    String getUid();
    /**
     * <code>string uid = 2;</code>
     * @return The bytes for uid.
     */
    com.google.protobuf.ByteString
    getUidBytes();
  }

  /**
   * Holds an int32 id and a free-form string named extra. Unlike PbGameInfo, id here is a number,
   * not text.
   */
  public static final class PbBigEmotion extends
          com.google.protobuf.GeneratedMessageLite<
                  PbBigEmotion, PbBigEmotion.Builder> implements
          PbBigEmotionOrBuilder {
    private PbBigEmotion() {
      // Only the string needs a non-null start. id_ is a primitive that defaults to 0.
      extra_ = "";
    }
    /**
     * The wire tag is (1 << 3) | 0 = 8, which MERGE_FROM_STREAM reads as a varint.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Any int is accepted. A value of 0 is omitted from the encoding, so it is not distinguishable
     * from unset.
     */
    private int id_;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

      id_ = value;
    }
    /**
     * <code>int32 id = 1;</code>
     */
    private void clearId() {

      id_ = 0;
    }

    /**
     * The wire tag is (2 << 3) | 2 = 18, length-delimited.
     */
    public static final int EXTRA_FIELD_NUMBER = 2;
    private String extra_;
    /**
     * <code>string extra = 2;</code>
     * @return The extra.
     */
    @Override
    public String getExtra() {
      return extra_;
    }
    /**
     * <code>string extra = 2;</code>
     * @return The bytes for extra.
     */
    @Override
    public com.google.protobuf.ByteString
    getExtraBytes() {
      // Produces a new UTF-8 ByteString from extra_ on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    /**
     * <code>string extra = 2;</code>
     * @param value The extra to set.
     */
    private void setExtra(
            String value) {
      // Throws NullPointerException before assigning, so extra_ keeps its previous value.
      Objects.requireNonNull(value);

      extra_ = value;
    }
    /**
     * <code>string extra = 2;</code>
     */
    private void clearExtra() {

      // Restores the default instance's value, so field 2 drops out of the encoding.
      extra_ = getDefaultInstance().getExtra();
    }
    /**
     * <code>string extra = 2;</code>
     * @param value The bytes for extra to set.
     */
    private void setExtraBytes(
            com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, which is the same
      // rule the parser applies.
      checkByteStringIsUtf8(value);
      extra_ = value.toStringUtf8();

    }

    /**
     * Writes id and then extra, skipping defaults. For example, id=5 with extra "x" gives tag 8,
     * the value 5, tag 18, length 1 and one byte, five bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (id_ != 0) {
        output.writeInt32(1, id_);
      }
      if (!extra_.isEmpty()) {
        output.writeString(2, getExtra());
      }
    }

    @Override
    public int getSerializedSize() {
      // The cached value stays in use once set, which assumes id_ and extra_ do not change
      // afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (id_ != 0) {
        // A negative id costs 11 bytes, because int32 negatives are sign-extended to 64-bit
        // varints.
        size += CodedOutputStream.computeInt32Size(1, id_);
      }
      if (!extra_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getExtra());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each overload hands DEFAULT_INSTANCE to the base class as the prototype, and decoding then
     * runs in MERGE_FROM_STREAM below.
     */
    public static PbBigEmotion parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbBigEmotion parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbBigEmotion parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static PbBigEmotion parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbBigEmotion parseFrom(InputStream input) throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbBigEmotion parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message, which allows several emotions to be read in turn
     * from one stream.
     */
    public static PbBigEmotion parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbBigEmotion parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbBigEmotion parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static PbBigEmotion parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, with id 0 and an empty extra.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbBigEmotion prototype) {
      // Only the prototype's non-default fields are merged in, so the new builder starts equal to
      // the prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Keeps one working PbBigEmotion and copies it on the first write after build(), so returned
     * messages do not change.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PbBigEmotion, Builder> implements
            PbBigEmotionOrBuilder {
      // Construct using PbGame.PbBigEmotion.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 id = 1;</code>
       * @return The id.
       */
      @Override
      public int getId() {
        return instance.getId();
      }
      /**
       * <code>int32 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {
        // copyOnWrite before the private setter keeps a previously built message unaffected.
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>int32 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string extra = 2;</code>
       * @return The extra.
       */
      @Override
      public String getExtra() {
        return instance.getExtra();
      }
      /**
       * <code>string extra = 2;</code>
       * @return The bytes for extra.
       */
      @Override
      public com.google.protobuf.ByteString
      getExtraBytes() {
        return instance.getExtraBytes();
      }
      /**
       * <code>string extra = 2;</code>
       * @param value The extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtra(
              String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      /**
       * <code>string extra = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      /**
       * <code>string extra = 2;</code>
       * @param value The bytes for extra to set.
       * @return This builder for chaining.
       */
      public Builder setExtraBytes(
              com.google.protobuf.ByteString value) {
        // Invalid UTF-8 throws inside the private setter, after the copy has been made, and extra
        // keeps its previous value.
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

    }
    /**
     * The same dispatch as the other three messages, here covering one int32 field and one string
     * field.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbBigEmotion();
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
          PbBigEmotion other = (PbBigEmotion) arg1;
          // Under a merge, zero and empty values in other are treated as absent, so id 0 or an
          // empty extra never overwrite values already set here.
          id_ = visitor.visitInt(id_ != 0, id_,
                  other.id_ != 0, other.id_);
          extra_ = visitor.visitString(!extra_.isEmpty(), extra_,
                  !other.extra_.isEmpty(), other.extra_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Tag 8 reads id and tag 18 reads extra. A tag of 0 ends input, and a repeated field
              // keeps its last value.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  id_ = input.readInt32();
                  break;
                case 18:
                  extra_ = input.readStringRequireUtf8();
                  break;
                default:
                  // Fields this message does not know are skipped, not kept, so re-encoding drops
                  // them.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The checked parse error is wrapped in a RuntimeException, with whatever was merged
            // so far attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A successful merge falls through to this case. The returned default is not the decoded
          // message, which stays in this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser once under the class lock. The volatile PARSER field publishes it
          // to other threads.
          com.google.protobuf.Parser<PbBigEmotion> parser = PARSER;
          if (parser == null) {
            synchronized (PbBigEmotion.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<PbBigEmotion>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared instance, frozen before first use, that serves as the baseline for parsing,
     * builders and clearExtra.
     */
    private static final PbBigEmotion DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbBigEmotion();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbBigEmotion getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbBigEmotion> PARSER;

    /**
     * Reaches GET_PARSER through getParserForType, so every caller gets the same lazily created
     * parser.
     */
    public static com.google.protobuf.Parser<PbBigEmotion> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * The message and its Builder both implement this interface, so read-only code can accept either
   * form.
   */
  public interface PbBigEmotionOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>string extra = 2;</code>
     * @return The extra.
     */
    String getExtra();
    /**
     * <code>string extra = 2;</code>
     * @return The bytes for extra.
     */
    com.google.protobuf.ByteString
    getExtraBytes();
  }
}
