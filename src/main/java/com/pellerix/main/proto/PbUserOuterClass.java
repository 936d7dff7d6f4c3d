/*
 * Defines two lite protocol-buffer message types: a user record, and a medal record that the user
 * holds as a repeated field. It also defines a gender enum and read-only interfaces that each
 * message shares with its builder. Callers make messages through newBuilder(), and each builder
 * setter copies its working message before forwarding to a private setter on that message. Bytes
 * are read in through the static parseFrom methods, which fill a new instance in the
 * MERGE_FROM_STREAM branch of dynamicMethod, one tag at a time. Bytes go out through writeTo,
 * which leaves out empty strings and a zero gender. Each message type keeps one frozen default
 * instance, which supplies cleared values, builders and a lazily created parser.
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
 * Serves only as a namespace for the nested enum, message and interface types; the private
 * constructor below keeps it from being instantiated.
 */
public final class PbUserOuterClass {
  private PbUserOuterClass() {}
  /**
   * None of the types here declare extensions, so there is nothing to add to the registry and the
   * body stays empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code PbUserGender}
   */
  public enum PbUserGender
      implements Internal.EnumLite {
    /**
     * <code>PbUserGender_UNDEFINE = 0;</code>
     */
    PbUserGender_UNDEFINE(0),
    /**
     * <code>PbUserGender_MALE = 1;</code>
     */
    PbUserGender_MALE(1),
    /**
     * <code>PbUserGender_FEMALE = 2;</code>
     */
    PbUserGender_FEMALE(2),
    /**
     * UNRECOGNIZED carries -1 and is what getSex() reports when the stored number matches none of
     * the three real entries; forNumber has no case for -1, so it never returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PbUserGender_UNDEFINE = 0;</code>
     */
    public static final int PbUserGender_UNDEFINE_VALUE = 0;
    /**
     * <code>PbUserGender_MALE = 1;</code>
     */
    public static final int PbUserGender_MALE_VALUE = 1;
    /**
     * <code>PbUserGender_FEMALE = 2;</code>
     */
    public static final int PbUserGender_FEMALE_VALUE = 2;


    /**
     * Returns the number given to the constructor, which is also the value written on the wire;
     * for UNRECOGNIZED that is -1.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PbUserGender valueOf(int value) {
      // Only an alias of forNumber, so it also yields null rather than throwing for an unknown
      // number; getSex() still calls it, which is why the deprecation warning is suppressed there.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PbUserGender forNumber(int value) {
      // Maps 0, 1 and 2 to their entries and every other number to null, for example 3 or -1;
      // callers must handle the null, as getSex() does by substituting UNRECOGNIZED.
      switch (value) {
        case 0: return PbUserGender_UNDEFINE;
        case 1: return PbUserGender_MALE;
        case 2: return PbUserGender_FEMALE;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-entry lookup as an EnumLiteMap; it only delegates to forNumber, so
     * unknown numbers give null here too.
     */
    public static Internal.EnumLiteMap<PbUserGender>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single stateless anonymous map, created once when the enum class loads.
     */
    private static final Internal.EnumLiteMap<
        PbUserGender> internalValueMap =
          new Internal.EnumLiteMap<PbUserGender>() {
            @Override
            public PbUserGender findValueByNumber(int number) {
              return PbUserGender.forNumber(number);
            }
          };


    /**
     * Wire number of this entry, fixed at construction; the three real entries hold 0, 1 and 2.
     */
    private final int value;

    private PbUserGender(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code PbUser}
   */
  public static final class PbUser extends
      GeneratedMessageLite<
          PbUser, PbUser.Builder> implements
      PbUserOrBuilder {
    /**
     * Every string starts empty and the medal list starts as the shared empty list, so no getter
     * ever returns null; the clear methods restore these same values, because they read them back
     * from DEFAULT_INSTANCE.
     */
    private PbUser() {
      uid_ = "";
      showUid_ = "";
      nickname_ = "";
      headimgurl_ = "";
      medal_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Callers can use this constant, but writeTo uses the literal 1 and the stream parser the
     * literal tag 10, so renumbering the field means changing all three places.
     */
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    public ByteString
        getUidBytes() {
      // Encodes the string to UTF-8 on every call with no caching, so each call allocates a new
      // ByteString.
      return ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    private void setUid(
        String value) {
      // Refusing null keeps uid_ non-null, which writeTo and getSerializedSize depend on when they
      // call isEmpty() on it.
      Objects.requireNonNull(value);

      uid_ = value;
    }
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    private void clearUid() {

      // Resets to the default instance's value, which the private constructor set to the empty
      // string; writeTo then leaves the field out.
      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    private void setUidBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The bytes must be valid UTF-8 before they are decoded, so only well-formed text is stored;
      // the field keeps the decoded String, not the ByteString passed in.
      checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();

    }

    /**
     * As with uid, the serializer writes the literal 2 and the parser matches the literal tag 18
     * rather than using this constant.
     */
    public static final int SHOW_UID_FIELD_NUMBER = 2;
    private String showUid_;
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    public String getShowUid() {
      return showUid_;
    }
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    public ByteString
        getShowUidBytes() {
      return ByteString.copyFromUtf8(showUid_);
    }
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    private void setShowUid(
        String value) {
      Objects.requireNonNull(value);

      showUid_ = value;
    }
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    private void clearShowUid() {

      showUid_ = getDefaultInstance().getShowUid();
    }
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    private void setShowUidBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      showUid_ = value.toStringUtf8();

    }

    /**
     * Field 3; the serializer writes literal 3 and the parser matches tag 26.
     */
    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname_;
    /**
     * <code>string nickname = 3;</code>
     */
    public String getNickname() {
      return nickname_;
    }
    /**
     * <code>string nickname = 3;</code>
     */
    public ByteString
        getNicknameBytes() {
      return ByteString.copyFromUtf8(nickname_);
    }
    /**
     * <code>string nickname = 3;</code>
     */
    private void setNickname(
        String value) {
      Objects.requireNonNull(value);

      nickname_ = value;
    }
    /**
     * <code>string nickname = 3;</code>
     */
    private void clearNickname() {

      nickname_ = getDefaultInstance().getNickname();
    }
    /**
     * <code>string nickname = 3;</code>
     */
    private void setNicknameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      nickname_ = value.toStringUtf8();

    }

    /**
     * Field 4; the serializer writes literal 4 and the parser matches tag 34.
     */
    public static final int HEADIMGURL_FIELD_NUMBER = 4;
    private String headimgurl_;
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    public String getHeadimgurl() {
      return headimgurl_;
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    public ByteString
        getHeadimgurlBytes() {
      return ByteString.copyFromUtf8(headimgurl_);
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    private void setHeadimgurl(
        String value) {
      Objects.requireNonNull(value);

      headimgurl_ = value;
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    private void clearHeadimgurl() {

      headimgurl_ = getDefaultInstance().getHeadimgurl();
    }
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    private void setHeadimgurlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      headimgurl_ = value.toStringUtf8();

    }

    public static final int SEX_FIELD_NUMBER = 5;
    /**
     * Holds the raw enum number rather than a PbUserGender, so a number outside 0 to 2 read from
     * the wire survives parsing and re-serializing unchanged.
     */
    private int sex_;
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    @Override
    public int getSexValue() {
      // Returns the stored number as is, including values that have no enum entry.
      return sex_;
    }
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    @Override
    public PbUserGender getSex() {
      // Example: with sex_ = 7 valueOf returns null, so this getter reports UNRECOGNIZED while
      // getSexValue() still returns 7.
      @SuppressWarnings("deprecation")
      PbUserGender result = PbUserGender.valueOf(sex_);
      return result == null ? PbUserGender.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    private void setSexValue(int value) {
      // Stores any int without checking it against the enum, which is how a caller can keep an
      // unknown number; 0 is treated as unset by writeTo and when merging.
      sex_ = value;
    }
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    private void setSex(PbUserGender value) {
      // Null is refused; otherwise the entry's number is stored, so for example
      // PbUserGender_FEMALE stores 2.
      Objects.requireNonNull(value);

      sex_ = value.getNumber();
    }
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    private void clearSex() {

      // 0 is the PbUserGender_UNDEFINE number, the same value a new instance holds, so a cleared
      // gender produces no bytes.
      sex_ = 0;
    }

    public static final int MEDAL_FIELD_NUMBER = 6;
    /**
     * Starts as the unmodifiable shared empty list; every private mutator calls
     * ensureMedalIsMutable before writing, and MAKE_IMMUTABLE freezes the list again.
     */
    private Internal.ProtobufList<PbMedal> medal_;
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    @Override
    public List<PbMedal> getMedalList() {
      // Returns the backing list itself rather than a copy; on a message frozen by MAKE_IMMUTABLE
      // that list refuses changes.
      return medal_;
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    public List<? extends PbMedalOrBuilder>
        getMedalOrBuilderList() {
      // The same list as getMedalList, typed with a wildcard so it can be read through the
      // PbMedalOrBuilder view.
      return medal_;
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    @Override
    public int getMedalCount() {
      return medal_.size();
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    @Override
    public PbMedal getMedal(int index) {
      // Follows the List contract: an index outside 0 to getMedalCount() - 1 throws
      // IndexOutOfBoundsException.
      return medal_.get(index);
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    public PbMedalOrBuilder getMedalOrBuilder(
        int index) {
      return medal_.get(index);
    }
    /**
     * Replaces an unmodifiable list, either the shared empty one or one frozen by MAKE_IMMUTABLE,
     * with a modifiable copy before the first write; without this step, adding to a fresh message
     * would fail.
     */
    private void ensureMedalIsMutable() {
      if (!medal_.isModifiable()) {
        medal_ =
            GeneratedMessageLite.mutableCopy(medal_);
       }
    }

    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void setMedal(
        int index, PbMedal value) {
      // Null is checked before the list is copied, so a rejected call leaves medal_ as it was; set
      // only replaces an existing element and does not grow the list.
      Objects.requireNonNull(value);
      ensureMedalIsMutable();
      medal_.set(index, value);
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void setMedal(
        int index, PbMedal.Builder builderForValue) {
      // The medal is built from the builder at call time, so later edits to that builder do not
      // reach the stored element.
      ensureMedalIsMutable();
      medal_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void addMedal(PbMedal value) {
      Objects.requireNonNull(value);
      ensureMedalIsMutable();
      medal_.add(value);
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void addMedal(
        int index, PbMedal value) {
      Objects.requireNonNull(value);
      ensureMedalIsMutable();
      // Inserts before the element at index and shifts later medals up; an index equal to the
      // current size appends.
      medal_.add(index, value);
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void addMedal(
        PbMedal.Builder builderForValue) {
      ensureMedalIsMutable();
      medal_.add(builderForValue.build());
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void addMedal(
        int index, PbMedal.Builder builderForValue) {
      ensureMedalIsMutable();
      medal_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void addAllMedal(
        Iterable<? extends PbMedal> values) {
      // The library helper adds the values in iteration order and rejects null elements.
      ensureMedalIsMutable();
      AbstractMessageLite.addAll(
          values, medal_);
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void clearMedal() {
      // Swaps in the shared empty list instead of clearing in place, so a list already handed out
      // by getMedalList keeps its contents.
      medal_ = emptyProtobufList();
    }
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    private void removeMedal(int index) {
      ensureMedalIsMutable();
      // Later medals shift down by one; an out-of-range index throws.
      medal_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order and defaults are skipped: an empty
      // string or a gender of 0 produces no bytes, so an all-default user serializes to zero
      // bytes.
      if (!uid_.isEmpty()) {
        output.writeString(1, getUid());
      }
      if (!showUid_.isEmpty()) {
        output.writeString(2, getShowUid());
      }
      if (!nickname_.isEmpty()) {
        output.writeString(3, getNickname());
      }
      if (!headimgurl_.isEmpty()) {
        output.writeString(4, getHeadimgurl());
      }
      // Any nonzero number is written, including numbers with no enum entry such as 7, which keeps
      // unknown genders intact through a round trip.
      if (sex_ != PbUserGender.PbUserGender_UNDEFINE.getNumber()) {
        output.writeEnum(5, sex_);
      }
      // Each medal is written as its own length-delimited field 6 entry, in list order, so the
      // parser appends them back in the same order.
      for (int i = 0; i < medal_.size(); i++) {
        output.writeMessage(6, medal_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed; once computed, the size is cached in
      // memoizedSerializedSize and this class never resets it, so the cache is only correct while
      // the fields stay as they were when first measured.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: uid "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5, and a gender of
      // 2 costs 1 tag byte + 1 varint byte = 2; the total must equal exactly what writeTo emits.
      if (!uid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getUid());
      }
      if (!showUid_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getShowUid());
      }
      if (!nickname_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getNickname());
      }
      if (!headimgurl_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getHeadimgurl());
      }
      if (sex_ != PbUserGender.PbUserGender_UNDEFINE.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(5, sex_);
      }
      // Each medal adds a tag byte, a varint holding its length and that many bytes; measuring it
      // calls the medal's own getSerializedSize, which also fills that medal's cache.
      for (int i = 0; i < medal_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, medal_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which creates a fresh
     * instance through NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM and then freezes
     * it.
     */
    public static PbUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed down to each nested medal read in MERGE_FROM_STREAM.
     */
    public static PbUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then parses exactly that many bytes, so several users
     * written one after another can be read back from a single stream.
     */
    public static PbUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbUser parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default instance, which is itself never edited; the builder's setters
     * work on their own copy.
     */
    public static PbUser.Builder newBuilder() {
      return (PbUser.Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static PbUser.Builder newBuilder(PbUser prototype) {
      // Merges the prototype into a fresh builder: its non-empty strings and nonzero gender are
      // taken over, and its medals are appended.
      return (PbUser.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PbUser}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbUser, PbUser.Builder> implements
        PbUserOrBuilder {
      // Construct using com.pellerix.main.proto.PbUserOuterClass.PbUser.newBuilder()
      private Builder() {
        // Hands the frozen default to the base builder, which uses it as the template for the
        // working message that the setters below edit.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *系统唯一标识
       * </pre>
       *
       * <code>string uid = 1;</code>
       */
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       *系统唯一标识
       * </pre>
       *
       * <code>string uid = 1;</code>
       */
      public ByteString
          getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <pre>
       *系统唯一标识
       * </pre>
       *
       * <code>string uid = 1;</code>
       */
      public PbUser.Builder setUid(
          String value) {
        // copyOnWrite runs before every change so that a message already returned by build() is
        // not altered by later builder calls; the setter returns this so calls can be chained.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       *系统唯一标识
       * </pre>
       *
       * <code>string uid = 1;</code>
       */
      public PbUser.Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <pre>
       *系统唯一标识
       * </pre>
       *
       * <code>string uid = 1;</code>
       */
      public PbUser.Builder setUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * <pre>
       *展示UID（类似蚊信号）
       * </pre>
       *
       * <code>string show_uid = 2;</code>
       */
      public String getShowUid() {
        return instance.getShowUid();
      }
      /**
       * <pre>
       *展示UID（类似蚊信号）
       * </pre>
       *
       * <code>string show_uid = 2;</code>
       */
      public ByteString
          getShowUidBytes() {
        return instance.getShowUidBytes();
      }
      /**
       * <pre>
       *展示UID（类似蚊信号）
       * </pre>
       *
       * <code>string show_uid = 2;</code>
       */
      public PbUser.Builder setShowUid(
          String value) {
        copyOnWrite();
        instance.setShowUid(value);
        return this;
      }
      /**
       * <pre>
       *展示UID（类似蚊信号）
       * </pre>
       *
       * <code>string show_uid = 2;</code>
       */
      public PbUser.Builder clearShowUid() {
        copyOnWrite();
        instance.clearShowUid();
        return this;
      }
      /**
       * <pre>
       *展示UID（类似蚊信号）
       * </pre>
       *
       * <code>string show_uid = 2;</code>
       */
      public PbUser.Builder setShowUidBytes(
          ByteString value) {
        copyOnWrite();
        instance.setShowUidBytes(value);
        return this;
      }

      /**
       * <code>string nickname = 3;</code>
       */
      public String getNickname() {
        return instance.getNickname();
      }
      /**
       * <code>string nickname = 3;</code>
       */
      public ByteString
          getNicknameBytes() {
        return instance.getNicknameBytes();
      }
      /**
       * <code>string nickname = 3;</code>
       */
      public PbUser.Builder setNickname(
          String value) {
        copyOnWrite();
        instance.setNickname(value);
        return this;
      }
      /**
       * <code>string nickname = 3;</code>
       */
      public PbUser.Builder clearNickname() {
        copyOnWrite();
        instance.clearNickname();
        return this;
      }
      /**
       * <code>string nickname = 3;</code>
       */
      public PbUser.Builder setNicknameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNicknameBytes(value);
        return this;
      }

      /**
       * <pre>
       *头像
       * </pre>
       *
       * <code>string headimgurl = 4;</code>
       */
      public String getHeadimgurl() {
        return instance.getHeadimgurl();
      }
      /**
       * <pre>
       *头像
       * </pre>
       *
       * <code>string headimgurl = 4;</code>
       */
      public ByteString
          getHeadimgurlBytes() {
        return instance.getHeadimgurlBytes();
      }
      /**
       * <pre>
       *头像
       * </pre>
       *
       * <code>string headimgurl = 4;</code>
       */
      public PbUser.Builder setHeadimgurl(
          String value) {
        copyOnWrite();
        instance.setHeadimgurl(value);
        return this;
      }
      /**
       * <pre>
       *头像
       * </pre>
       *
       * <code>string headimgurl = 4;</code>
       */
      public PbUser.Builder clearHeadimgurl() {
        copyOnWrite();
        instance.clearHeadimgurl();
        return this;
      }
      /**
       * <pre>
       *头像
       * </pre>
       *
       * <code>string headimgurl = 4;</code>
       */
      public PbUser.Builder setHeadimgurlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setHeadimgurlBytes(value);
        return this;
      }

      /**
       * <pre>
       *0：未知 1：男，2：女
       * </pre>
       *
       * <code>PbUserGender sex = 5;</code>
       */
      @Override
      public int getSexValue() {
        // Reads straight from the working message, so the builder reports any unknown number just
        // as the message does.
        return instance.getSexValue();
      }
      /**
       * <pre>
       *0：未知 1：男，2：女
       * </pre>
       *
       * <code>PbUserGender sex = 5;</code>
       */
      public PbUser.Builder setSexValue(int value) {
        copyOnWrite();
        instance.setSexValue(value);
        return this;
      }
      /**
       * <pre>
       *0：未知 1：男，2：女
       * </pre>
       *
       * <code>PbUserGender sex = 5;</code>
       */
      public PbUserGender getSex() {
        return instance.getSex();
      }
      /**
       * <pre>
       *0：未知 1：男，2：女
       * </pre>
       *
       * <code>PbUserGender sex = 5;</code>
       */
      public PbUser.Builder setSex(PbUserGender value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      /**
       * <pre>
       *0：未知 1：男，2：女
       * </pre>
       *
       * <code>PbUserGender sex = 5;</code>
       */
      public PbUser.Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      @Override
      public List<PbMedal> getMedalList() {
        // Wraps the working message's list so callers cannot add to it directly and skip the
        // copyOnWrite step.
        return Collections.unmodifiableList(
            instance.getMedalList());
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      @Override
      public int getMedalCount() {
        return instance.getMedalCount();
      }/**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      @Override
      public PbMedal getMedal(int index) {
        return instance.getMedal(index);
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder setMedal(
          int index, PbMedal value) {
        copyOnWrite();
        instance.setMedal(index, value);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder setMedal(
          int index, PbMedal.Builder builderForValue) {
        copyOnWrite();
        instance.setMedal(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder addMedal(PbMedal value) {
        copyOnWrite();
        instance.addMedal(value);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder addMedal(
          int index, PbMedal value) {
        copyOnWrite();
        instance.addMedal(index, value);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder addMedal(
          PbMedal.Builder builderForValue) {
        copyOnWrite();
        instance.addMedal(builderForValue);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder addMedal(
          int index, PbMedal.Builder builderForValue) {
        copyOnWrite();
        instance.addMedal(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder addAllMedal(
          Iterable<? extends PbMedal> values) {
        // The builder copies first, then the message appends every value, with null elements
        // rejected by the library helper.
        copyOnWrite();
        instance.addAllMedal(values);
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder clearMedal() {
        copyOnWrite();
        instance.clearMedal();
        return this;
      }
      /**
       * <pre>
       *勋章列表&lt;--使用
       * </pre>
       *
       * <code>repeated PbMedal medal = 6;</code>
       */
      public PbUser.Builder removeMedal(int index) {
        // Later entries shift down by one; an out-of-range index throws before the list changes.
        copyOnWrite();
        instance.removeMedal(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point through which the lite runtime asks for new instances, freezing,
      // merging, parsing and parser lookup; any other request throws
      // UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with empty defaults, which parsing then fills in.
          return new PbUser();
        }
        // The message has no required fields, so this answers with a non-null value without
        // checking anything.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the medal list needs freezing; the strings and the int are replaced rather than
        // mutated, so they need nothing here.
        case MAKE_IMMUTABLE: {
          medal_.makeImmutable();
          return null;
        }
        // Lets the base class create this type's builder, since the Builder constructor is
        // private.
        case NEW_BUILDER: {
          return new PbUser.Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbUser other = (PbUser) arg1;
          // With the merge visitor, a non-empty string on other replaces this message's value,
          // while an empty one on other leaves this value alone; newBuilder(prototype) depends on
          // this rule.
          uid_ = visitor.visitString(
              !uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          showUid_ = visitor.visitString(
              !showUid_.isEmpty(), showUid_,
              !other.showUid_.isEmpty(), other.showUid_);
          nickname_ = visitor.visitString(
              !nickname_.isEmpty(), nickname_,
              !other.nickname_.isEmpty(), other.nickname_);
          headimgurl_ = visitor.visitString(
              !headimgurl_.isEmpty(), headimgurl_,
              !other.headimgurl_.isEmpty(), other.headimgurl_);
          // 0 counts as unset here, so merging in a user whose gender is 0 never clears a gender
          // that is already set.
          sex_ = visitor.visitInt(sex_ != 0, sex_,
              other.sex_ != 0, other.sex_);
          // Lists are not replaced when merging: other's medals are added after this message's
          // own.
          medal_= visitor.visitList(medal_, other.medal_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // Each pass handles one field until readTag returns 0 at the end of input or skipField
          // reports an end-group tag; a string field that appears twice keeps its last value,
          // while every medal occurrence is appended.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                switch (tag) {
                  // Tag = field number << 3 | wire type, so uid is 1 << 3 | 2 = 10
                  // (length-delimited); likewise 18, 26 and 34 for fields 2 to 4, 40 = 5 << 3 | 0
                  // for the varint gender and 50 = 6 << 3 | 2 for a medal.
                  case 10: {
                    // readStringRequireUtf8 fails the parse on malformed UTF-8 rather than
                    // substituting characters.
                    String s = input.readStringRequireUtf8();

                    uid_ = s;
                    break;
                  }
                  case 18: {
                    String s = input.readStringRequireUtf8();

                    showUid_ = s;
                    break;
                  }
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    nickname_ = s;
                    break;
                  }
                  case 34: {
                    String s = input.readStringRequireUtf8();

                    headimgurl_ = s;
                    break;
                  }
                  case 40: {
                    // The raw number is kept without checking it against the enum, so an unknown
                    // gender such as 7 reaches getSexValue unchanged.
                    int rawValue = input.readEnum();

                    sex_ = rawValue;
                    break;
                  }
                  case 50: {
                    // The list may be the shared empty one or a frozen one, so it is copied to a
                    // modifiable list before the first append, just as ensureMedalIsMutable does.
                    if (!medal_.isModifiable()) {
                      medal_ =
                          GeneratedMessageLite.mutableCopy(medal_);
                    }
                    // Each nested medal is parsed by PbMedal's own parser within its length
                    // prefix, and the registry is passed down to it.
                    medal_.add(
                        input.readMessage(PbMedal.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    // Unknown fields are read past and discarded rather than kept, so
                    // re-serializing drops them; skipField returns false only for an end-group
                    // tag, which also ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } else {
                done = true;
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached before the exception is wrapped, so whoever
              // catches it can see the fields read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors are turned into InvalidProtocolBufferException first, so both
              // kinds of failure leave in the same form.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Reached either directly or by falling through from MERGE_FROM_STREAM, which has no
        // return of its own; by then the stream case has already filled this message.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: because PARSER is volatile, a parser built by one thread is
          // fully visible to others, and the lock means only one is ever assigned.
          if (PARSER == null) {            synchronized (PbUser.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbUser>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Created and frozen once when the class loads; it backs the clear methods, newBuilder,
     * parseFrom and getDefaultInstance, so nothing may modify it.
     */
    private static final PbUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbUser();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbUser> PARSER;

    /**
     * Goes through GET_PARSER, so the first call creates the shared parser.
     */
    public static Parser<PbUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code PbMedal}
   */
  public static final class PbMedal extends
      GeneratedMessageLite<
          PbMedal, PbMedal.Builder> implements
      PbMedalOrBuilder {
    /**
     * All three strings start empty and are never null; an all-default medal writes no bytes, yet
     * inside a user's list it still costs 2 bytes: a tag byte and a zero length byte.
     */
    private PbMedal() {
      id_ = "";
      url_ = "";
      name_ = "";
    }
    /**
     * Field 1; the serializer writes literal 1 and the parser matches tag 10, not this constant.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    @Override
    public ByteString
        getIdBytes() {
      // Encodes to UTF-8 on every call with no cached bytes.
      return ByteString.copyFromUtf8(id_);
    }
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setId(
        String value) {
      // Refusing null keeps id_ non-null for the isEmpty() checks in writeTo and
      // getSerializedSize.
      Objects.requireNonNull(value);

      id_ = value;
    }
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void clearId() {

      // Restores the empty string from the default instance, which makes writeTo skip the field.
      id_ = getDefaultInstance().getId();
    }
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before anything is stored.
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    /**
     * Field 2, matched by tag 18 in the parser.
     */
    public static final int URL_FIELD_NUMBER = 2;
    private String url_;
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    @Override
    public String getUrl() {
      return url_;
    }
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    @Override
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    private void setUrl(
        String value) {
      Objects.requireNonNull(value);

      url_ = value;
    }
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    private void clearUrl() {

      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    private void setUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    /**
     * Field 3, matched by tag 26 in the parser.
     */
    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    private void setName(
        String value) {
      Objects.requireNonNull(value);

      name_ = value;
    }
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    private void setNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes id, url and name as fields 1 to 3, each skipped when empty; for example, a medal
      // with only the name "Gold" set serializes to 1 tag byte, 1 length byte and 4 bytes, 6 in
      // all.
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!url_.isEmpty()) {
        output.writeString(2, getUrl());
      }
      if (!name_.isEmpty()) {
        output.writeString(3, getName());
      }
    }

    @Override
    public int getSerializedSize() {
      // Uses the same -1 sentinel and one-time cache as PbUser; the user's size computation calls
      // this for every medal in its list.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!url_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getUrl());
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a standalone medal, outside any user; inside a user, the same fields are read through
     * parser().
     */
    public static PbMedal parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbMedal parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbMedal parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbMedal parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbMedal parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbMedal parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so medals written one after another can be read back in
     * sequence.
     */
    public static PbMedal parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbMedal parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbMedal parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbMedal parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PbMedal.Builder newBuilder() {
      // Starts from the frozen default instance, which the builder's setters never edit directly.
      return (PbMedal.Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static PbMedal.Builder newBuilder(PbMedal prototype) {
      // Non-empty strings on the prototype are taken over and its empty ones are ignored.
      return (PbMedal.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PbMedal}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbMedal, PbMedal.Builder> implements
        PbMedalOrBuilder {
      // Construct using com.pellerix.main.proto.PbUserOuterClass.PbMedal.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *勋章ID
       * </pre>
       *
       * <code>string id = 1;</code>
       */
      public String getId() {
        return instance.getId();
      }
      /**
       * <pre>
       *勋章ID
       * </pre>
       *
       * <code>string id = 1;</code>
       */
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <pre>
       *勋章ID
       * </pre>
       *
       * <code>string id = 1;</code>
       */
      public PbMedal.Builder setId(
          String value) {
        // The same copy-before-edit order as in PbUser.Builder keeps a medal that was already
        // built unchanged.
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <pre>
       *勋章ID
       * </pre>
       *
       * <code>string id = 1;</code>
       */
      public PbMedal.Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <pre>
       *勋章ID
       * </pre>
       *
       * <code>string id = 1;</code>
       */
      public PbMedal.Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *勋章图标
       * </pre>
       *
       * <code>string url = 2;</code>
       */
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <pre>
       *勋章图标
       * </pre>
       *
       * <code>string url = 2;</code>
       */
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <pre>
       *勋章图标
       * </pre>
       *
       * <code>string url = 2;</code>
       */
      public PbMedal.Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <pre>
       *勋章图标
       * </pre>
       *
       * <code>string url = 2;</code>
       */
      public PbMedal.Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <pre>
       *勋章图标
       * </pre>
       *
       * <code>string url = 2;</code>
       */
      public PbMedal.Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <pre>
       *勋章名称
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       *勋章名称
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       *勋章名称
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public PbMedal.Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       *勋章名称
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public PbMedal.Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       *勋章名称
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public PbMedal.Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // The same dispatch as in PbUser, for a message that has only three string fields.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbMedal();
        }
        // There are no required fields, so a non-null value is returned without any checks.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // With no list fields there is nothing to freeze, so this just returns null.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new PbMedal.Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbMedal other = (PbMedal) arg1;
          // With the merge visitor, each non-empty string on other replaces this medal's value,
          // and empty ones leave it alone.
          id_ = visitor.visitString(
              !id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          url_ = visitor.visitString(
              !url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited); any
          // other tag, including one for a field this type lacks, is skipped and dropped.
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                switch (tag) {
                  case 10: {
                    String s = input.readStringRequireUtf8();

                    id_ = s;
                    break;
                  }
                  case 18: {
                    String s = input.readStringRequireUtf8();

                    url_ = s;
                    break;
                  }
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    name_ = s;
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } else {
                done = true;
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly read medal is attached before the exception is wrapped.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Also where MERGE_FROM_STREAM ends up, since it has no return and falls into this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The same volatile double-checked creation as PbUser's parser, here locking on
          // PbMedal.class.
          if (PARSER == null) {            synchronized (PbMedal.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbMedal>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Frozen default medal, which supplies cleared values and is the template for new builders and
     * for parsing.
     */
    private static final PbMedal DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbMedal();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbMedal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbMedal> PARSER;

    /**
     * PbUser's stream parser asks for this for each nested medal, so the first user parsed with a
     * medal creates it if nothing else has.
     */
    public static Parser<PbMedal> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Read-only view implemented by both PbUser and its Builder, so code that only reads can accept
   * either one.
   */
  public interface PbUserOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    String getUid();
    /**
     * <pre>
     *系统唯一标识
     * </pre>
     *
     * <code>string uid = 1;</code>
     */
    ByteString
        getUidBytes();

    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    String getShowUid();
    /**
     * <pre>
     *展示UID（类似蚊信号）
     * </pre>
     *
     * <code>string show_uid = 2;</code>
     */
    ByteString
        getShowUidBytes();

    /**
     * <code>string nickname = 3;</code>
     */
    String getNickname();
    /**
     * <code>string nickname = 3;</code>
     */
    ByteString
        getNicknameBytes();

    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    String getHeadimgurl();
    /**
     * <pre>
     *头像
     * </pre>
     *
     * <code>string headimgurl = 4;</code>
     */
    ByteString
        getHeadimgurlBytes();

    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    int getSexValue();
    /**
     * <pre>
     *0：未知 1：男，2：女
     * </pre>
     *
     * <code>PbUserGender sex = 5;</code>
     */
    PbUserGender getSex();

    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    List<PbMedal>
        getMedalList();
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    PbMedal getMedal(int index);
    /**
     * <pre>
     *勋章列表&lt;--使用
     * </pre>
     *
     * <code>repeated PbMedal medal = 6;</code>
     */
    int getMedalCount();
  }
  /**
   * Read-only view implemented by both PbMedal and its Builder; PbUser.getMedalOrBuilderList
   * exposes the medals through this type.
   */
  public interface PbMedalOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <pre>
     *勋章ID
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    ByteString
        getIdBytes();

    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    String getUrl();
    /**
     * <pre>
     *勋章图标
     * </pre>
     *
     * <code>string url = 2;</code>
     */
    ByteString
        getUrlBytes();

    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    String getName();
    /**
     * <pre>
     *勋章名称
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    ByteString
        getNameBytes();
  }
}
