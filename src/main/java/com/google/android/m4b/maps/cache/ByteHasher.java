/*
 * Computes a 64-bit hash of a byte range, choosing a mixing routine by the range length. hash
 * checks the bounds and, when pos is nonzero, copies the range, so every helper reads from index 0
 * and needs only the length. The helpers read little-endian 64- and 32-bit words through fetch64
 * and fetch32 and combine them with rotate, shiftMix and hashMix. Ranges over 64 bytes go through
 * a 64-byte block loop whose state lives in two long[2] arrays filled by
 * weakHashLength32WithSeeds. Nothing is kept between calls.
 */
package com.google.android.m4b.maps.cache;

import java.util.Arrays;

public class ByteHasher
{

  private static final long k0 = -4348849565147123417L;
  private static final long k1 = -5435081209227447693L;
  private static final long k2 = -7286425919675154353L;

  public static long hash(byte[] s, int pos, int len)
  {
    // The range pos..pos+len-1 is checked against the array; after the copy below every read
    // stays within s[0..len-1].
    if (pos < 0 || len < 0 || pos > s.length - len)
    {
      throw new IndexOutOfBoundsException("Indices out of order");
    }
    // A range that does not start at index 0 is copied so the reads below start at the array start.
    if (pos != 0)
    {
      s = Arrays.copyOfRange(s, pos, pos + len);
    }
    if (len <= 32)
    {
      if (len <= 16)
      {
        if (len >= 8)
        {
          // Inputs of 8 to 16 bytes read the first and last eight bytes. The two reads overlap
          // when len is under 16, and for len 8 they are the same word. len * 2 is computed as an
          // int before it is widened.
          long mul = k2 + len * 2;
          long a = fetch64(s, 0) + k2;
          long b = fetch64(s, len - 8);
          long c = rotate(b, 37) * mul + a;
          long d = (rotate(a, 25) + b) * mul;
          return hashMix(c, d, mul);
        }
        if (len >= 4)
        {
          // For 4 to 7 bytes, the first and last four bytes are read, overlapping when len is
          // under 8, and masked to unsigned values. The first is shifted left by 3 and added to
          // len.
          return hashMix(len + ((fetch32(s, 0) & 0xffffffffL) << 3), fetch32(s, len - 4) & 0xffffffffL, k2 + len * 2);
        }
        if (len > 0)
        {
          // For 1 to 3 bytes, the first, middle and last bytes are sampled. For len 3 these are
          // s[0], s[1] and s[2]; for len 1 all three are s[0].
          int b1 = s[0] & 0xff;
          int b2 = s[len >> 1] & 0xff;
          int b3 = s[len - 1] & 0xff;
          long y = b1 + (b2 << 8);
          int z = len + (b3 << 2);
          return shiftMix(y * k2 ^ z * k0) * k2;
        }
        // An empty range always hashes to k2.
        return k2;
      }
      return hashLength17to32(s, len);
    }
    else if (len <= 64)
    {
      return hashLength33To64(s, len);
    }
    else
    {
      return hashLength65orMore(s, len);
    }
  }

  private static long hashLength65orMore(byte[] s, int len)
  {
    // For inputs over 64 bytes we keep 56 bytes of state: v, w, x, y, and z.
    long[] v = new long[] {0, 0};
    long[] w = new long[] {0, 0};
    long x = fetch64(s, 0) + 95310865018149119L;
    long y = 2480279821605975764L;
    long z = 1390051526045402406L;

    // Round len - 1 down to a multiple of 64, and operate on 64-byte chunks.
    int end = (len - 1) / 64 * 64;
    // Start of the final 64 bytes, which may overlap the last block the loop covered. For len 65,
    // end is 64, so the loop runs once at pos 0 and last64off is 1.
    int last64off = len - 64;
    int pos = 0;
    // A do-while fits here because len >= 65 makes end at least 64. pos steps by 64 and reaches
    // end exactly, since both are multiples of 64.
    do
    {
      x = rotate(x + y + v[0] + fetch64(s, pos + 8), 37) * k1;
      y = rotate(y + v[1] + fetch64(s, pos + 48), 42) * k1;
      x ^= w[1];
      y += v[0] + fetch64(s, pos + 40);
      z = rotate(z + w[0], 33) * k1;
      weakHashLength32WithSeeds(s, pos, v[1] * k1, x + w[0], v);
      weakHashLength32WithSeeds(s, pos + 32, z + w[1], y + fetch64(s, pos + 16), w);
      // x and z trade places at the end of each block.
      long tmp = x;
      x = z;
      z = tmp;
      pos += 64;
    } while (pos != end);

    // Mix in the last 64 bytes of the input.
    long mul = k1 + ((z & 0xff) << 1);
    // Folds the leftover length, (len - 1) mod 64, into the state; for len 130 this adds 1.
    w[0] += ((len - 1) & 63);
    v[0] += w[0];
    w[0] += v[0];
    x = rotate(x + y + v[0] + fetch64(s, last64off + 8), 37) * mul;
    y = rotate(y + v[1] + fetch64(s, last64off + 48), 42) * mul;
    x ^= w[1] * 9;
    y += v[0] * 9 + fetch64(s, last64off + 40);
    z = rotate(z + w[0], 33) * mul;
    weakHashLength32WithSeeds(s, last64off, v[1] * mul, x + w[0], v);
    weakHashLength32WithSeeds(s, last64off + 32, z + w[1], y + fetch64(s, last64off + 16), w);
    return hashMix(
        hashMix(v[0], w[0], mul) + shiftMix(y) * k0 + x,
        hashMix(v[1], w[1], mul) + z,
        mul);
  }

  private static long hashLength33To64(byte[] s, int len)
  {
    long mul = k2 + len * 2;
    long a = fetch64(s, 0) * k2;
    long b = fetch64(s, 8);
    long c = fetch64(s, len - 8) * mul;
    long d = fetch64(s, len - 16) * k2;
    long y = rotate(a + b, 43) + rotate(c, 30) + d;
    long z = hashMix(y, a + rotate(b + k2, 18) + c, mul);
    long e = fetch64(s, 16) * mul;
    long f = fetch64(s, 24);
    long g = (y + fetch64(s, len - 32)) * mul;
    long h = (z + fetch64(s, len - 24)) * mul;
    return hashMix(
        rotate(e + f, 43) + rotate(g, 30) + h,
        e + rotate(f + a, 18) + g,
        mul);
  }

  private static long hashLength17to32(byte[] s, int len)
  {
    long mul = k2 + len * 2;
    long a = fetch64(s, 0) * k1;
    long b = fetch64(s, 8);
    long c = fetch64(s, len - 8) * mul;
    long d = fetch64(s, len - 16) * k2;
    return hashMix(rotate(a + b, 43) + rotate(c, 30) + d, a + rotate(b + k2, 18) + c, mul);
  }

  private static long rotate(long val, int shift)
  {
    // Rotates right by shift bits; the callers pass shifts between 18 and 44.
    return shift == 0 ? val : (val >>> shift) | (val << (64 - shift));
  }

  private static long readLong(byte[] s, int i)
  {
    // Assembles eight bytes little-endian, with s[i] as the least significant byte, so i + 7 must
    // lie inside the array.
    return
        (s[i + 7] & 0xffL) << 56 |
        (s[i + 6] & 0xffL) << 48 |
        (s[i + 5] & 0xffL) << 40 |
        (s[i + 4] & 0xffL) << 32 |
        (s[i + 3] & 0xffL) << 24 |
        (s[i + 2] & 0xffL) << 16 |
        (s[i + 1] & 0xffL) << 8 |
        s[i] & 0xffL;
  }

  private static int readInt(byte[] s, int i)
  {
    return
        s[i] & 0xff |
        (s[i + 1] & 0xff) << 8 |
        (s[i + 2] & 0xff) << 16 |
        (s[i + 3] & 0xff) << 24;
  }

  private static long hashMix(long u, long v, long mul)
  {
    // Two rounds of multiplying by mul and xoring with the value shifted right 47 bits carry high
    // bits down into the low ones.
    long a = (v ^ u) * mul;
    a ^= (a >>> 47);
    long b = (v ^ a) * mul;
    b ^= (b >>> 47);
    b *= mul;
    return b;
  }

  private static long fetch64(byte[] s, int pos)
  {
    return readLong(s, pos);
  }

  private static int fetch32(byte[] s, int pos)
  {
    return readInt(s, pos);
  }

  private static long shiftMix(long val)
  {
    return val ^ (val >>> 47);
  }

  /**
   * Reads 32 bytes from pos and writes two mixed 64-bit results into o[0] and o[1], replacing the
   * caller's state.
   */
  private static void weakHashLength32WithSeeds(
      byte[] s, int pos, long a, long b, long[] o)
  {
    long w = fetch64(s, pos);
    long x = fetch64(s, pos + 8);
    long y = fetch64(s, pos + 16);
    long z = fetch64(s, pos + 24);

    a += w;
    b = rotate(b + a + z, 21);
    long c = a;
    a += x;
    a += y;
    b += rotate(a, 44);
    o[0] = (a + z);
    o[1] = (b + c);
  }
}
