package redis.params;

/** Parameter type of redis.binary.BinaryRedisCommands; that interface has no implementation and no caller. */
public class StringDecoder {
}
