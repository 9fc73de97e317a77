package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

/**
 * Each round against identities that its own comments state, on random states.
 */
public class CipherRoundsTest
{
    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    private static CipherState randomState(long seed) throws Exception
    {
        Random random = new Random(seed);
        CipherState state = new CipherState();
        for(Field field : FIELDS)
            field.setInt(state, random.nextInt());
        return state;
    }

    /**
     * "Each bit position is an independent lane": states that share their low 16 bits still share
     * them after the round, whatever the high bits were.
     */
    private static void assertLanesIndependent(Function<CipherState, BlockTransform> round) throws Exception
    {
        CipherState first = randomState(1);
        CipherState second = randomState(2);
        for(Field field : FIELDS)
            field.setInt(second, field.getInt(second) & 0xffff0000 | field.getInt(first) & 0xffff);
        round.apply(first).transform(null, null);
        round.apply(second).transform(null, null);
        for(Field field : FIELDS)
            assertEquals(field.getName(), field.getInt(first) & 0xffff, field.getInt(second) & 0xffff);
    }

    @Test
    public void bitsliceRoundSplitsFByBAndClosesWithWordsOfTheNewNAndF() throws Exception
    {
        // "The closing statements derive their words from this N and the F updated earlier", and
        // "cb becomes f & B ... cf takes the complementary part, f & ~B"
        CipherState state = randomState(3);
        new BitsliceRound(state, (byte) 0).transform(null, null);
        assertEquals(state.f & state.B, state.cb);
        assertEquals(state.f & ~state.B, state.cf);
        assertEquals(state.N & state.F, state.bo);
        assertEquals(state.N & ~state.F, state.bt);
        assertEquals(state.F ^ state.N, state.aN);
        assertLanesIndependent(s -> new BitsliceRound(s, (byte) 0));
    }

    @Test
    public void bitsliceRoundTransformLeavesTheAndOfSlice150AndSlice149() throws Exception
    {
        // "slice24 is slice150 & slice149 here", read into slice96; "slice27 ^ (slice27 & ~slice111)
        // leaves slice27 & slice111", masked into slice128
        CipherState state = randomState(4);
        new BitsliceRoundTransform(state, (byte) 0).transform(null, null);
        assertEquals(state.slice63 | state.slice150 & state.slice149, state.slice96);
        assertEquals(state.slice61 & state.slice27 & state.slice111, state.slice128);
        assertLanesIndependent(s -> new BitsliceRoundTransform(s, (byte) 0));
    }

    @Test
    public void cipherRoundEndsWithWordsOfTheNewT() throws Exception
    {
        // "T ^ (ab | T) equals ab & ~T" and "The round ends with aZ, bj, aL and cb derived from the
        // new T"
        CipherState state = randomState(5);
        new CipherRound(state, (byte) 0).transform(null, null);
        assertEquals(state.ab & ~state.T, state.aL);
        assertEquals(state.T & ~state.ab, state.cb);
        assertEquals(state.T | state.D, state.aZ);
        assertEquals(state.D ^ (state.ab | state.aZ), state.bj);
        assertLanesIndependent(s -> new CipherRound(s, (byte) 0));
    }

    @Test
    public void roundFunctionLeavesSlice73AndSlice48FromSlice14AndSlice187() throws Exception
    {
        // "slice187 ^ (slice14 & slice187) equals slice187 & ~slice14", "slice187 ^ (slice14 &
        // ~slice187) equals slice14 | slice187" and "Bit i of every result therefore depends only
        // on bit i of the inputs"
        CipherState state = randomState(6);
        new RoundFunction(state, (byte) 0).transform(null, null);
        assertEquals(state.slice187 & ~state.slice14, state.slice73);
        assertEquals(state.slice14 | state.slice187, state.slice48);
        assertLanesIndependent(s -> new RoundFunction(s, (byte) 0));
    }
}
