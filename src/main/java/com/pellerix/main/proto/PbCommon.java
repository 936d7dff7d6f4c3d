/*
 * Defines a table of push-event codes and a small immutable message, PbBizPush, that carries a
 * client type, a timestamp, a room id, an event code, a module name and an opaque byte payload.
 * The message can only be changed through its Builder. Each Builder setter copies the wrapped
 * instance when needed and then calls the message's private setter. writeTo and getSerializedSize
 * emit only fields that differ from their defaults. Every parseFrom overload hands
 * DEFAULT_INSTANCE to the protobuf-lite runtime, which calls back into dynamicMethod to create a
 * fresh instance and fill it from the wire.
 */
package com.pellerix.main.proto;

/**
 * Holder class only: the private constructor blocks instantiation, and everything useful is a
 * nested type.
 */
public final class PbCommon {
  private PbCommon() {}
  /**
   * The body is empty because nothing here declares extensions, so calling this with any registry
   * leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Push-event codes are sparse and grouped by their leading digit (1xxxxx, 2xxxxx, … 7xxxxx)
   * rather than numbered in declaration order. Lookups therefore go through the explicit switch in
   * forNumber, never through ordinal().
   */
  public enum PbPushEvent implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>PbPushEvent_NONE = 0;</code>
     */
    PbPushEvent_NONE(0),
    /**
     * <pre>
     *麦位事件
     * </pre>
     *
     * <code>PbPushEvent_MICS_UPDATE = 200001;</code>
     */
    PbPushEvent_MICS_UPDATE(200001),
    /**
     * <pre>
     *礼物送出事件
     * </pre>
     *
     * <code>PbPushEvent_GIFT_SEND = 300001;</code>
     */
    PbPushEvent_GIFT_SEND(300001),
    /**
     * <pre>
     *用户被加入小黑屋事件
     * </pre>
     *
     * <code>PbPushEvent_USER_BAN = 400001;</code>
     */
    PbPushEvent_USER_BAN(400001),
    /**
     * <pre>
     *添加用户为管理员
     * </pre>
     *
     * <code>PbPushEvent_USER_ADD_ROOM_ADMIN = 400002;</code>
     */
    PbPushEvent_USER_ADD_ROOM_ADMIN(400002),
    /**
     * <pre>
     *移除用户管理员身份
     * </pre>
     *
     * <code>PbPushEvent_USER_RMOVE_ROOM_ADMIN = 400003;</code>
     */
    PbPushEvent_USER_RMOVE_ROOM_ADMIN(400003),
    /**
     * <pre>
     *踢出麦位
     * </pre>
     *
     * <code>PbPushEvent_USER_KICK_MIC = 400004;</code>
     */
    PbPushEvent_USER_KICK_MIC(400004),
    /**
     * <pre>
     *踢出房间
     * </pre>
     *
     * <code>PbPushEvent_USER_KICK_ROOM = 400005;</code>
     */
    PbPushEvent_USER_KICK_ROOM(400005),
    /**
     * <pre>
     *房间被拉入小黑屋通知
     * </pre>
     *
     * <code>PbPushEvent_ROOM_BAN = 500001;</code>
     */
    PbPushEvent_ROOM_BAN(500001),
    /**
     * <pre>
     *房间房间信息更新
     * </pre>
     *
     * <code>PbPushEvent_ROOM_INFO_UPDATE = 500002;</code>
     */
    PbPushEvent_ROOM_INFO_UPDATE(500002),
    /**
     * <pre>
     *房间房间公告更新
     * </pre>
     *
     * <code>PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE = 500003;</code>
     */
    PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE(500003),
    /**
     * <pre>
     *房间更新在线用户
     * </pre>
     *
     * <code>PbPushEvent_ROOM_USERS_UPDATE = 500004;</code>
     */
    PbPushEvent_ROOM_USERS_UPDATE(500004),
    /**
     * <pre>
     *游戏内的魅力区域
     * </pre>
     *
     * <code>PbPushEvent_ROOM_GAME_CHARM = 500101;</code>
     */
    PbPushEvent_ROOM_GAME_CHARM(500101),
    /**
     * <code>PbPushEvent_ROOM_GAME_SHARK = 500102;</code>
     */
    PbPushEvent_ROOM_GAME_SHARK(500102),
    /**
     * <pre>
     *App推送文字消息
     * </pre>
     *
     * <code>PbPushEvent_APP_MSG = 100001;</code>
     */
    PbPushEvent_APP_MSG(100001),
    /**
     * <pre>
     *App进场消息推送
     * </pre>
     *
     * <code>PbPushEvent_APP_USER_ENTER = 100002;</code>
     */
    PbPushEvent_APP_USER_ENTER(100002),
    /**
     * <pre>
     *大表情
     * </pre>
     *
     * <code>PbPushEvent_CHAT_BIG_EMOTION = 600001;</code>
     */
    PbPushEvent_CHAT_BIG_EMOTION(600001),
    /**
     * <pre>
     *聊天室的各类服务事件
     * </pre>
     *
     * <code>PbPushEvent_CHAT_SERVICE = 600002;</code>
     */
    PbPushEvent_CHAT_SERVICE(600002),
    /**
     * <pre>
     *世族
     * </pre>
     *
     * <code>PbPushEvent_BEEN_PARISTOCRACY = 700001;</code>
     */
    PbPushEvent_BEEN_PARISTOCRACY(700001),
    /**
     * Sentinel for wire numbers that have no constant; forNumber never returns it. getPushEvent
     * substitutes it for a null lookup. If it is passed to setPushEvent, -1 is stored, and writeTo
     * then serializes it because it differs from 0.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>PbPushEvent_NONE = 0;</code>
     */
    public static final int PbPushEvent_NONE_VALUE = 0;
    /**
     * <pre>
     *麦位事件
     * </pre>
     *
     * <code>PbPushEvent_MICS_UPDATE = 200001;</code>
     */
    public static final int PbPushEvent_MICS_UPDATE_VALUE = 200001;
    /**
     * <pre>
     *礼物送出事件
     * </pre>
     *
     * <code>PbPushEvent_GIFT_SEND = 300001;</code>
     */
    public static final int PbPushEvent_GIFT_SEND_VALUE = 300001;
    /**
     * <pre>
     *用户被加入小黑屋事件
     * </pre>
     *
     * <code>PbPushEvent_USER_BAN = 400001;</code>
     */
    public static final int PbPushEvent_USER_BAN_VALUE = 400001;
    /**
     * <pre>
     *添加用户为管理员
     * </pre>
     *
     * <code>PbPushEvent_USER_ADD_ROOM_ADMIN = 400002;</code>
     */
    public static final int PbPushEvent_USER_ADD_ROOM_ADMIN_VALUE = 400002;
    /**
     * <pre>
     *移除用户管理员身份
     * </pre>
     *
     * <code>PbPushEvent_USER_RMOVE_ROOM_ADMIN = 400003;</code>
     */
    public static final int PbPushEvent_USER_RMOVE_ROOM_ADMIN_VALUE = 400003;
    /**
     * <pre>
     *踢出麦位
     * </pre>
     *
     * <code>PbPushEvent_USER_KICK_MIC = 400004;</code>
     */
    public static final int PbPushEvent_USER_KICK_MIC_VALUE = 400004;
    /**
     * <pre>
     *踢出房间
     * </pre>
     *
     * <code>PbPushEvent_USER_KICK_ROOM = 400005;</code>
     */
    public static final int PbPushEvent_USER_KICK_ROOM_VALUE = 400005;
    /**
     * <pre>
     *房间被拉入小黑屋通知
     * </pre>
     *
     * <code>PbPushEvent_ROOM_BAN = 500001;</code>
     */
    public static final int PbPushEvent_ROOM_BAN_VALUE = 500001;
    /**
     * <pre>
     *房间房间信息更新
     * </pre>
     *
     * <code>PbPushEvent_ROOM_INFO_UPDATE = 500002;</code>
     */
    public static final int PbPushEvent_ROOM_INFO_UPDATE_VALUE = 500002;
    /**
     * <pre>
     *房间房间公告更新
     * </pre>
     *
     * <code>PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE = 500003;</code>
     */
    public static final int PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE_VALUE = 500003;
    /**
     * <pre>
     *房间更新在线用户
     * </pre>
     *
     * <code>PbPushEvent_ROOM_USERS_UPDATE = 500004;</code>
     */
    public static final int PbPushEvent_ROOM_USERS_UPDATE_VALUE = 500004;
    /**
     * <pre>
     *游戏内的魅力区域
     * </pre>
     *
     * <code>PbPushEvent_ROOM_GAME_CHARM = 500101;</code>
     */
    public static final int PbPushEvent_ROOM_GAME_CHARM_VALUE = 500101;
    /**
     * <code>PbPushEvent_ROOM_GAME_SHARK = 500102;</code>
     */
    public static final int PbPushEvent_ROOM_GAME_SHARK_VALUE = 500102;
    /**
     * <pre>
     *App推送文字消息
     * </pre>
     *
     * <code>PbPushEvent_APP_MSG = 100001;</code>
     */
    public static final int PbPushEvent_APP_MSG_VALUE = 100001;
    /**
     * <pre>
     *App进场消息推送
     * </pre>
     *
     * <code>PbPushEvent_APP_USER_ENTER = 100002;</code>
     */
    public static final int PbPushEvent_APP_USER_ENTER_VALUE = 100002;
    /**
     * <pre>
     *大表情
     * </pre>
     *
     * <code>PbPushEvent_CHAT_BIG_EMOTION = 600001;</code>
     */
    public static final int PbPushEvent_CHAT_BIG_EMOTION_VALUE = 600001;
    /**
     * <pre>
     *聊天室的各类服务事件
     * </pre>
     *
     * <code>PbPushEvent_CHAT_SERVICE = 600002;</code>
     */
    public static final int PbPushEvent_CHAT_SERVICE_VALUE = 600002;
    /**
     * <pre>
     *世族
     * </pre>
     *
     * <code>PbPushEvent_BEEN_PARISTOCRACY = 700001;</code>
     */
    public static final int PbPushEvent_BEEN_PARISTOCRACY_VALUE = 700001;


    /**
     * Returns the number given to the constructor, which is -1 for UNRECOGNIZED, so callers can't
     * tell that value apart from a real code by sign alone unless they check for it.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PbPushEvent valueOf(int value) {
      // Kept only as an alias; it has exactly the same null-on-unknown behaviour as forNumber.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant, for example 500101 → PbPushEvent_ROOM_GAME_CHARM and 0 →
     * PbPushEvent_NONE. Any number not listed, such as 500005 or -1, falls to the default branch.
     */
    public static PbPushEvent forNumber(int value) {
      switch (value) {
        case 0: return PbPushEvent_NONE;
        case 200001: return PbPushEvent_MICS_UPDATE;
        case 300001: return PbPushEvent_GIFT_SEND;
        case 400001: return PbPushEvent_USER_BAN;
        case 400002: return PbPushEvent_USER_ADD_ROOM_ADMIN;
        case 400003: return PbPushEvent_USER_RMOVE_ROOM_ADMIN;
        case 400004: return PbPushEvent_USER_KICK_MIC;
        case 400005: return PbPushEvent_USER_KICK_ROOM;
        case 500001: return PbPushEvent_ROOM_BAN;
        case 500002: return PbPushEvent_ROOM_INFO_UPDATE;
        case 500003: return PbPushEvent_ROOM_ANNOUNCEMENT_UPDATE;
        case 500004: return PbPushEvent_ROOM_USERS_UPDATE;
        case 500101: return PbPushEvent_ROOM_GAME_CHARM;
        case 500102: return PbPushEvent_ROOM_GAME_SHARK;
        case 100001: return PbPushEvent_APP_MSG;
        case 100002: return PbPushEvent_APP_USER_ENTER;
        case 600001: return PbPushEvent_CHAT_BIG_EMOTION;
        case 600002: return PbPushEvent_CHAT_SERVICE;
        case 700001: return PbPushEvent_BEEN_PARISTOCRACY;
        // Callers must handle null here; getPushEvent does so by substituting UNRECOGNIZED.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup to the protobuf runtime. It shares forNumber's null
     * result for unknown numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<PbPushEvent>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PbPushEvent> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PbPushEvent>() {
            // Delegates rather than keeping its own table, so adding a case in forNumber is enough
            // to make the runtime recognise a new code.
            public PbPushEvent findValueByNumber(int number) {
              return PbPushEvent.forNumber(number);
            }
          };

    /**
     * Wire number for this constant; it is fixed at construction and read by getNumber.
     */
    private final int value;

    private PbPushEvent(int value) {
      this.value = value;
    }
  }

  /**
   * Message with six proto3-style scalar fields. Every field has a non-null default (0, "" or
   * ByteString.EMPTY), and "unset" is indistinguishable from "set to the default" because no
   * presence bits are kept.
   */
  public  static final class PbBizPush extends
      com.google.protobuf.GeneratedMessageLite<
          PbBizPush, PbBizPush.Builder> implements
      PbBizPushOrBuilder {
    /**
     * Strings and bytes start non-null so that writeTo, getSerializedSize and VISIT can call
     * isEmpty() without null checks. The int and long fields rely on Java's default of 0.
     */
    private PbBizPush() {
      roomId_ = "";
      module_ = "";
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * The field numbers below define the wire tag for each field: tag = number << 3 | wire type.
     * The MERGE_FROM_STREAM switch depends on these values.
     */
    public static final int OS_FIELD_NUMBER = 1;
    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>int32 os = 1;</code>
     */
    private int os_;
    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>int32 os = 1;</code>
     */
    public int getOs() {
      return os_;
    }
    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>int32 os = 1;</code>
     */
    private void setOs(int value) {
      
      // Private, so the only route to a mutation is Builder.setOs, which runs copyOnWrite first.
      os_ = value;
    }
    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>int32 os = 1;</code>
     */
    private void clearOs() {
      
      os_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 2;</code>
     */
    private long timestamp_;
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 2;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 2;</code>
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int ROOMID_FIELD_NUMBER = 3;
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    private java.lang.String roomId_;
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    public java.lang.String getRoomId() {
      return roomId_;
    }
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    public com.google.protobuf.ByteString
        getRoomIdBytes() {
      // Encodes the String to UTF-8 on every call and returns a new ByteString each time; nothing
      // is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
    }
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    private void setRoomId(
        java.lang.String value) {
      // A null would break the isEmpty() calls in writeTo and getSerializedSize, so it is rejected
      // up front; use clearRoomId to reset instead.
      if (value == null) {
    throw new NullPointerException();
  }
  
      roomId_ = value;
    }
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    private void clearRoomId() {
      
      // DEFAULT_INSTANCE is built by the constructor, which sets "", so this resets the field to
      // the empty string that writeTo skips.
      roomId_ = getDefaultInstance().getRoomId();
    }
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    private void setRoomIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects byte sequences that are not valid UTF-8 before decoding them, so the stored String
  // re-encodes to the same bytes.
  checkByteStringIsUtf8(value);
      roomId_ = value.toStringUtf8();
    }

    public static final int PUSHEVENT_FIELD_NUMBER = 4;
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    private int pushEvent_;
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    public int getPushEventValue() {
      // Raw stored number, which may have no matching constant; for example, a parsed 800001 is
      // returned here unchanged.
      return pushEvent_;
    }
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    public PbPushEvent getPushEvent() {
      // forNumber yields null for unlisted numbers.
      PbPushEvent result = PbPushEvent.forNumber(pushEvent_);
      // Only the returned view becomes UNRECOGNIZED; pushEvent_ keeps the raw number, so
      // re-serializing preserves the code that was received.
      return result == null ? PbPushEvent.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    private void setPushEventValue(int value) {
      // No range or membership check: any int is stored and will be written if it is non-zero.
      pushEvent_ = value;
    }
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    private void setPushEvent(PbPushEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Stores the constant's number.
      pushEvent_ = value.getNumber();
      
    }
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    private void clearPushEvent() {
      
      // 0 is PbPushEvent_NONE, which writeTo treats as absent.
      pushEvent_ = 0;
    }

    public static final int MODULE_FIELD_NUMBER = 5;
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    private java.lang.String module_;
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    public java.lang.String getModule() {
      return module_;
    }
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    public com.google.protobuf.ByteString
        getModuleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(module_);
    }
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    private void setModule(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      module_ = value;
    }
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    private void clearModule() {
      
      module_ = getDefaultInstance().getModule();
    }
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    private void setModuleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      // Same UTF-8 rule as setRoomIdBytes: invalid input is refused before decoding.
      module_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 6;
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes data = 6;</code>
     */
    private com.google.protobuf.ByteString data_;
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes data = 6;</code>
     */
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes data = 6;</code>
     */
    private void setData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // The reference is stored directly.
      data_ = value;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes data = 6;</code>
     */
    private void clearData() {
      
      // Resets to ByteString.EMPTY from the default instance, the same object the constructor
      // assigns.
      data_ = getDefaultInstance().getData();
    }

    /**
     * Writes fields in ascending field-number order and skips each one equal to its default, so an
     * all-default message writes zero bytes. For example, with only os = 2 set, the output is tag
     * 0x08 followed by varint 0x02.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (os_ != 0) {
        output.writeInt32(1, os_);
      }
      if (timestamp_ != 0L) {
        output.writeInt64(2, timestamp_);
      }
      if (!roomId_.isEmpty()) {
        output.writeString(3, getRoomId());
      }
      // Compared against NONE's number, 0, so a cleared event is omitted while -1 or an unknown
      // non-zero code is still written.
      if (pushEvent_ != PbPushEvent.PbPushEvent_NONE.getNumber()) {
        output.writeEnum(4, pushEvent_);
      }
      if (!module_.isEmpty()) {
        output.writeString(5, getModule());
      }
      if (!data_.isEmpty()) {
        output.writeBytes(6, data_);
      }
    }

    /**
     * Must agree byte for byte with writeTo: the same fields, the same skip conditions, the same
     * field numbers. Otherwise length-prefixed output is corrupted.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks "not yet computed". The cached total assumes the fields do not change after the
      // first call.
      if (size != -1) return size;

      // Worked example: os = 1 and roomId = "ab", with the rest default, gives computeInt32Size =
      // 2 (one tag byte plus one varint byte) and computeStringSize = 4 (tag, length, two bytes),
      // for a total of 6.
      size = 0;
      if (os_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, os_);
      }
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, timestamp_);
      }
      if (!roomId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getRoomId());
      }
      if (pushEvent_ != PbPushEvent.PbPushEvent_NONE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, pushEvent_);
      }
      if (!module_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getModule());
      }
      if (!data_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, data_);
      }
      // The cache is written only after all six fields have been summed.
      memoizedSerializedSize = size;
      return size;
    }

    public static PbBizPush parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload passes DEFAULT_INSTANCE so the runtime can ask dynamicMethod for
      // a new mutable instance, merge the input into it, and return that instance.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbBizPush parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbBizPush parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbBizPush parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbBizPush parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbBizPush parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbBizPush parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbBizPush parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbBizPush parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint length prefix before the message bytes, the format written by
      // writeDelimitedTo, and reads no further than that length.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbBizPush parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the immutable default instance; the cast is needed because toBuilder is typed
      // to the generic builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbBizPush prototype) {
      // Copies into the new builder each field of prototype that holds a non-default value, via
      // the VISIT merge path in dynamicMethod.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps one PbBizPush instance. Each setter calls copyOnWrite before touching it, so a message
     * already returned by build() is never altered by later builder calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PbBizPush, Builder> implements
        PbBizPushOrBuilder {
      /**
       * Private; the runtime obtains builders through dynamicMethod's NEW_BUILDER case.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *客户端类型
       * </pre>
       *
       * <code>int32 os = 1;</code>
       */
      public int getOs() {
        return instance.getOs();
      }
      /**
       * <pre>
       *客户端类型
       * </pre>
       *
       * <code>int32 os = 1;</code>
       */
      public Builder setOs(int value) {
        // copyOnWrite must come before the mutation; reversing the order would let this call
        // change a message the caller already holds.
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
      /**
       * <pre>
       *客户端类型
       * </pre>
       *
       * <code>int32 os = 1;</code>
       */
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }

      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 2;</code>
       */
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 2;</code>
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 2;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <pre>
       *房间号
       * </pre>
       *
       * <code>string roomId = 3;</code>
       */
      public java.lang.String getRoomId() {
        return instance.getRoomId();
      }
      /**
       * <pre>
       *房间号
       * </pre>
       *
       * <code>string roomId = 3;</code>
       */
      public com.google.protobuf.ByteString
          getRoomIdBytes() {
        return instance.getRoomIdBytes();
      }
      /**
       * <pre>
       *房间号
       * </pre>
       *
       * <code>string roomId = 3;</code>
       */
      public Builder setRoomId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRoomId(value);
        return this;
      }
      /**
       * <pre>
       *房间号
       * </pre>
       *
       * <code>string roomId = 3;</code>
       */
      public Builder clearRoomId() {
        copyOnWrite();
        instance.clearRoomId();
        return this;
      }
      /**
       * <pre>
       *房间号
       * </pre>
       *
       * <code>string roomId = 3;</code>
       */
      public Builder setRoomIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRoomIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *消息事件
       * </pre>
       */
      public int getPushEventValue() {
        // Reads the raw number, including values without a constant, unlike getPushEvent.
        return instance.getPushEventValue();
      }
      /**
       * <pre>
       *消息事件
       * </pre>
       */
      public Builder setPushEventValue(int value) {
        copyOnWrite();
        instance.setPushEventValue(value);
        return this;
      }
      /**
       * <pre>
       *消息事件
       * </pre>
       */
      public PbPushEvent getPushEvent() {
        return instance.getPushEvent();
      }
      /**
       * <pre>
       *消息事件
       * </pre>
       */
      public Builder setPushEvent(PbPushEvent value) {
        copyOnWrite();
        // Null is rejected by the message setter after copyOnWrite has already run, so the builder
        // may hold a fresh copy even when this throws.
        instance.setPushEvent(value);
        return this;
      }
      /**
       * <pre>
       *消息事件
       * </pre>
       */
      public Builder clearPushEvent() {
        copyOnWrite();
        instance.clearPushEvent();
        return this;
      }

      /**
       * <pre>
       *模块
       * </pre>
       *
       * <code>string module = 5;</code>
       */
      public java.lang.String getModule() {
        return instance.getModule();
      }
      /**
       * <pre>
       *模块
       * </pre>
       *
       * <code>string module = 5;</code>
       */
      public com.google.protobuf.ByteString
          getModuleBytes() {
        return instance.getModuleBytes();
      }
      /**
       * <pre>
       *模块
       * </pre>
       *
       * <code>string module = 5;</code>
       */
      public Builder setModule(
          java.lang.String value) {
        copyOnWrite();
        instance.setModule(value);
        return this;
      }
      /**
       * <pre>
       *模块
       * </pre>
       *
       * <code>string module = 5;</code>
       */
      public Builder clearModule() {
        copyOnWrite();
        instance.clearModule();
        return this;
      }
      /**
       * <pre>
       *模块
       * </pre>
       *
       * <code>string module = 5;</code>
       */
      public Builder setModuleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setModuleBytes(value);
        return this;
      }

      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>bytes data = 6;</code>
       */
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>bytes data = 6;</code>
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <pre>
       *消息内容
       * </pre>
       *
       * <code>bytes data = 6;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    /**
     * Single dispatch point that the protobuf-lite runtime uses for creation, builders, merging,
     * parsing, default lookup and parser access. The MethodToInvoke value selects the operation;
     * arg0 and arg1 depend on that case.
     */
    @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            // A fresh instance with default field values, used as the parse target and as the
            // target for builder copies.
            return new PbBizPush();
          }
          case IS_INITIALIZED: {
            // Any non-null result reports the message as initialized. No field is required, so
            // that holds whatever the fields contain.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // There are no repeated or map fields to freeze, so there is nothing to do beyond what
            // the runtime already records.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Used both to merge another message into this one and to compare two messages. For
          // every field it passes whether each side holds a non-default value, and the visitor
          // picks the result; in a merge, the other side's non-default value replaces this one.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            PbBizPush other = (PbBizPush) arg1;
            os_ = visitor.visitInt(os_ != 0, os_,
                other.os_ != 0, other.os_);
            timestamp_ = visitor.visitLong(timestamp_ != 0, timestamp_,
                other.timestamp_ != 0, other.timestamp_);
            roomId_ = visitor.visitString(!roomId_.isEmpty(), roomId_,
                !other.roomId_.isEmpty(), other.roomId_);
            pushEvent_ = visitor.visitInt(pushEvent_!= 0, pushEvent_,
                other.pushEvent_!= 0, other.pushEvent_);
            module_ = visitor.visitString(!module_.isEmpty(), module_,
                !other.module_.isEmpty(), other.module_);
            // Presence is tested here by identity with ByteString.EMPTY, whereas writeTo tests
            // isEmpty(), so a zero-length ByteString that is a different object counts as present
            // in this case only.
            data_ = visitor.visitByteString(data_ != com.google.protobuf.ByteString.EMPTY, data_,
                other.data_ != com.google.protobuf.ByteString.EMPTY, other.data_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            try {
              boolean done = false;
              // Reads tagged fields until the end of input (tag 0) or until skipField reports a
              // group-end tag.
              while (!done) {
                // Each tag packs the field number and wire type: roomId is 3 << 3 | 2 = 26, os is
                // 1 << 3 | 0 = 8, data is 6 << 3 | 2 = 50.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Placement of the default branch before the cases does not matter in a Java
                  // switch. Unknown fields are skipped and discarded, not kept for
                  // re-serialization.
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  case 8: {

                    // A field repeated on the wire is simply overwritten, so the last occurrence
                    // wins.
                    os_ = input.readInt32();
                    break;
                  }
                  case 16: {

                    timestamp_ = input.readInt64();
                    break;
                  }
                  case 26: {
                    // Throws InvalidProtocolBufferException on invalid UTF-8, which the catch
                    // below wraps.
                    java.lang.String s = input.readStringRequireUtf8();

                    roomId_ = s;
                    break;
                  }
                  case 32: {
                    // Stored without checking it against forNumber, so codes without a constant
                    // are kept and later read back as UNRECOGNIZED by getPushEvent.
                    int rawValue = input.readEnum();

                    pushEvent_ = rawValue;
                    break;
                  }
                  case 42: {
                    java.lang.String s = input.readStringRequireUtf8();

                    module_ = s;
                    break;
                  }
                  case 50: {

                    data_ = input.readBytes();
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // The partially filled instance is attached to the exception before it is rethrown
              // unchecked, because dynamicMethod cannot declare checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are converted to InvalidProtocolBufferException with the same
              // message, so callers see one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
            // falls through to return the default instance
          }
          // After a successful merge, control reaches here and DEFAULT_INSTANCE is returned; the
          // parsed values live in this instance, not in the return value.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked creation: the unsynchronized test avoids locking once the parser
            // exists, and the second test inside the lock stops two threads from each building
            // one.
            if (PARSER == null) {    synchronized (PbBizPush.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<PbBizPush>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
      }
      // Reached only for MethodToInvoke values that none of the cases above handles.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared by every parse, newBuilder and clear call, so it must never be mutated after the
     * static block.
     */
    private static final PbBizPush DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbBizPush();
      // Frozen before any other code can reach it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbBizPush getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile, so a thread that reads a non-null PARSER also sees the parser fully constructed.
     */
    private static volatile com.google.protobuf.Parser<PbBizPush> PARSER;

    public static com.google.protobuf.Parser<PbBizPush> parser() {
      // Goes through dynamicMethod's GET_PARSER case, which creates the parser lazily on first
      // use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view implemented by both PbBizPush and its Builder, so code that only reads fields
   * can accept either one.
   */
  public interface PbBizPushOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *客户端类型
     * </pre>
     *
     * <code>int32 os = 1;</code>
     */
    int getOs();

    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 2;</code>
     */
    long getTimestamp();

    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    java.lang.String getRoomId();
    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomId = 3;</code>
     */
    com.google.protobuf.ByteString
        getRoomIdBytes();

    /**
     * <pre>
     *消息事件
     * </pre>
     */
    int getPushEventValue();
    /**
     * <pre>
     *消息事件
     * </pre>
     */
    PbPushEvent getPushEvent();

    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    java.lang.String getModule();
    /**
     * <pre>
     *模块
     * </pre>
     *
     * <code>string module = 5;</code>
     */
    com.google.protobuf.ByteString
        getModuleBytes();

    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes data = 6;</code>
     */
    com.google.protobuf.ByteString getData();
  }
}
