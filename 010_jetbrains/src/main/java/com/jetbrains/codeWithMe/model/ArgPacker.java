package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ArgPacker {
  /**
   * Slot table indexed from 0 to 2262. It must have at least 2263 elements, or initialize() throws
   * ArrayIndexOutOfBoundsException on the first write past its end. Most slots hold the result of
   * decodeString. The exceptions are slots 4, 5, 8, 9, 13, 525 and 1235, which hold primitive or
   * void class literals instead.
   */
  /**
   * Must have length at least 4518 before fillCache runs, or the last writes throw
   * ArrayIndexOutOfBoundsException. Slots outside 2263 through 4517 are not touched here.
   */
  /**
   * Shared table that fillValues writes into. It must have at least 5875 slots, or the last
   * store throws ArrayIndexOutOfBoundsException partway through the fill.
   */
  private static final Object[] cache;
  /**
   * Parallel to cache, and written only at the class-literal indices (4, 5, 8, 9, 13, 525, 1235).
   * At every other index this class never writes a value, so readers must not expect a decoded
   * string there. It must be at least 1236 long to take the write at index 1235.
   */
  private static final String[] decryptedStrings;
  private static final String[] encodedNames;
  private static final String[] decodedNames;
  private static final String[] encodedSignatures;

  static {
    // The encoded name data, the id->member table, is absent from this tree: the table stays empty,
    // so the slots are never filled and a lookup through it fails when it is made.
    encodedNames = new String[0];
    decodedNames = new String[0x10000];
    encodedSignatures = new String[0];
    cache = new Object[5875];
    decryptedStrings = new String[5875];
    if (encodedNames.length > 0) {
      initialize();
      fillCache();
      fillValues();
    }
  }


    // Decodes the encoded string at the index packed into the key, caches it and returns that index.
    private static int decryptString(long key, long salt) {
        // The salt is copied into bits 48 to 63 and also XORed into the low bits, so the same key
        // with a different salt picks a different index and different key values.
        long mixed = key ^ (salt << 48 | salt);
        // The top 18 bits are the index, so it can be up to 262143. It must be within both arrays,
        // or an ArrayIndexOutOfBoundsException is thrown before any caching happens.
        int index = (int) (mixed >>> 46);
        // Once a slot is filled, later calls with any key that maps to this index return
        // immediately, even if their offset or key values differ.
        if (decryptedStrings[index] != null) {
            return index;
        }
        Object encoded = cache[index];
        // Null or non-String entries are returned without decoding, and their slot in
        // decryptedStrings stays null, so every call repeats this check.
        if (!(encoded instanceof String)) {
            return index;
        }
        int offset;
        // Bits 42 to 47 choose one of 64 offsets, each below 64. Selector 63 falls to the default
        // case.
        switch ((int) (mixed >>> 42 & 0x3fL)) {
            case 0:
                offset = 18;
                break;
            case 1:
                offset = 4;
                break;
            case 2:
                offset = 11;
                break;
            case 3:
                offset = 25;
                break;
            case 4:
                offset = 50;
                break;
            case 5:
                offset = 37;
                break;
            case 6:
                offset = 61;
                break;
            case 7:
                offset = 63;
                break;
            case 8:
                offset = 30;
                break;
            case 9:
                offset = 7;
                break;
            case 10:
                offset = 33;
                break;
            case 11:
                offset = 28;
                break;
            case 12:
                offset = 8;
                break;
            case 13:
                offset = 10;
                break;
            case 14:
                offset = 49;
                break;
            case 15:
                offset = 23;
                break;
            case 16:
                offset = 46;
                break;
            case 17:
                offset = 59;
                break;
            case 18:
                offset = 39;
                break;
            case 19:
                offset = 20;
                break;
            case 20:
                offset = 35;
                break;
            case 21:
                offset = 41;
                break;
            case 22:
                offset = 14;
                break;
            case 23:
                offset = 60;
                break;
            case 24:
                offset = 62;
                break;
            case 25:
                offset = 48;
                break;
            case 26:
                offset = 34;
                break;
            case 27:
                offset = 47;
                break;
            case 28:
                offset = 58;
                break;
            case 29:
                offset = 24;
                break;
            case 30:
                offset = 13;
                break;
            case 31:
                offset = 16;
                break;
            case 32:
                offset = 2;
                break;
            case 33:
                offset = 43;
                break;
            case 34:
                offset = 44;
                break;
            case 35:
                offset = 26;
                break;
            case 36:
                offset = 29;
                break;
            case 37:
                offset = 27;
                break;
            case 38:
                offset = 56;
                break;
            case 39:
                offset = 0;
                break;
            case 40:
                offset = 12;
                break;
            case 41:
                offset = 22;
                break;
            case 42:
                offset = 45;
                break;
            case 43:
                offset = 19;
                break;
            case 44:
                offset = 52;
                break;
            case 45:
                offset = 36;
                break;
            case 46:
                offset = 53;
                break;
            case 47:
                offset = 38;
                break;
            case 48:
                offset = 17;
                break;
            case 49:
                offset = 42;
                break;
            case 50:
                offset = 32;
                break;
            case 51:
                offset = 15;
                break;
            case 52:
                offset = 55;
                break;
            case 53:
                offset = 1;
                break;
            case 54:
                offset = 6;
                break;
            case 55:
                offset = 21;
                break;
            case 56:
                offset = 54;
                break;
            case 57:
                offset = 40;
                break;
            case 58:
                offset = 57;
                break;
            case 59:
                offset = 3;
                break;
            case 60:
                offset = 5;
                break;
            case 61:
                offset = 51;
                break;
            case 62:
                offset = 9;
                break;
            default:
                offset = 31;
                break;
        }
        int shift = offset;
        // Six 7-bit key values taken from the mixed key, each shifted down by the offset modulo 128.
        int[] keyParts = new int[6];
        for (int part = 0; part < 6; part++) {
            // Part 0 reads bits 35 to 41 and part 5 reads bits 0 to 6. For example, a 7-bit value
            // of 5 with offset 18 gives 5 - 18 + 128 = 115. Every part stays in the range 0 to
            // 127.
            int value = (int) (mixed >>> 7 * (5 - part) & 0x7fL) - shift;
            if (value < 0) {
                value += 128;
            }
            keyParts[part] = value;
        }
        char[] chars = ((String) encoded).toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int keyPart = keyParts[pos % keyParts.length];
            // A zero key value stops decoding at that point, and the remaining characters are kept
            // as they were. The values repeat every six characters, so a zero in slot p ends
            // decoding at the first position whose remainder mod 6 is p.
            if (keyPart == 0) {
                break;
            }
            // The key value is below 128, so only the low seven bits of each char can change.
            chars[pos] ^= keyPart;
        }
        // Storing the result here is what lets later calls return early at the cache check.
        decryptedStrings[index] = new String(chars);
        return index;
    }

  /**
   * Static holder for a table of decoded values that is read by index. Every slot is assigned once,
   * in initialize(), and is never reassigned in this class.
   */

  // Fills the slot table with decoded values; primitive slots get their class literal,
  // with the decoded value kept in decryptedStrings at the same index.
  private static void initialize() {
    // Each slot's two arguments are fixed per index. Moving a line to another index changes what
    // that index yields, so any reader that uses a hard-coded index would then see a different
    // value.
    cache[0] = decodeString(-3940, -13967);
    cache[1] = decodeString(-3939, -6140);
    cache[2] = decodeString(-3938, 32613);
    cache[3] = decodeString(-3937, -28357);
    // For a primitive slot, cache keeps the Class object and the decoded value goes to
    // decryptedStrings at the same index. Code that looks up a slot must check which of the two
    // arrays holds the value it wants.
    cache[4] = long.class;decryptedStrings[4] = decodeString(-3944, -8151);
    cache[5] = byte.class;decryptedStrings[5] = decodeString(-3943, -626);
    cache[6] = decodeString(-3942, -6239);
    cache[7] = decodeString(-3941, 29062);
    cache[8] = boolean.class;decryptedStrings[8] = decodeString(-3948, -17081);
    // void.class is treated like the primitive literals. It is stored in cache, and its decoded
    // value goes to decryptedStrings[9].
    cache[9] = void.class;decryptedStrings[9] = decodeString(-3947, -5269);
    cache[10] = decodeString(-3946, -23070);
    cache[11] = decodeString(-3945, 18133);
    cache[12] = decodeString(-3952, -1927);
    cache[13] = int.class;decryptedStrings[13] = decodeString(-3951, -10296);
    cache[14] = decodeString(-3950, 10195);
    cache[15] = decodeString(-3949, 15442);
    cache[16] = decodeString(-3956, -20041);
    cache[17] = decodeString(-3955, 21512);
    cache[18] = decodeString(-3954, -21900);
    cache[19] = decodeString(-3953, -88);
    cache[20] = decodeString(-3960, 13380);
    cache[21] = decodeString(-3959, 30205);
    cache[22] = decodeString(-3958, 26155);
    cache[23] = decodeString(-3957, -30601);
    cache[24] = decodeString(-3964, -23748);
    cache[25] = decodeString(-3963, 21826);
    cache[26] = decodeString(-3962, 942);
    cache[27] = decodeString(-3961, -17198);
    cache[28] = decodeString(-3968, -23916);
    cache[29] = decodeString(-3967, -12489);
    cache[30] = decodeString(-3966, 5167);
    cache[31] = decodeString(-3965, 15705);
    cache[32] = decodeString(-3908, 13755);
    cache[33] = decodeString(-3907, 12377);
    cache[34] = decodeString(-3906, -21725);
    cache[35] = decodeString(-3905, 12658);
    cache[36] = decodeString(-3912, -8522);
    cache[37] = decodeString(-3911, 10214);
    cache[38] = decodeString(-3910, 21318);
    cache[39] = decodeString(-3909, -26075);
    cache[40] = decodeString(-3916, -10279);
    cache[41] = decodeString(-3915, -22095);
    cache[42] = decodeString(-3914, 21921);
    cache[43] = decodeString(-3913, -22913);
    cache[44] = decodeString(-3920, -8524);
    cache[45] = decodeString(-3919, -24280);
    cache[46] = decodeString(-3918, 31571);
    cache[47] = decodeString(-3917, -27610);
    cache[48] = decodeString(-3924, -29924);
    cache[49] = decodeString(-3923, 16212);
    cache[50] = decodeString(-3922, -32679);
    cache[51] = decodeString(-3921, 17973);
    cache[52] = decodeString(-3928, -20501);
    cache[53] = decodeString(-3927, -1551);
    cache[54] = decodeString(-3926, -22296);
    cache[55] = decodeString(-3925, 5704);
    cache[56] = decodeString(-3932, 2247);
    cache[57] = decodeString(-3931, 32024);
    cache[58] = decodeString(-3930, 10487);
    cache[59] = decodeString(-3929, 19503);
    cache[60] = decodeString(-3936, 22654);
    cache[61] = decodeString(-3935, -32256);
    cache[62] = decodeString(-3934, 31228);
    cache[63] = decodeString(-3933, -25568);
    cache[64] = decodeString(-3876, -4111);
    cache[65] = decodeString(-3875, -31569);
    cache[66] = decodeString(-3874, 27443);
    cache[67] = decodeString(-3873, 7200);
    cache[68] = decodeString(-3880, -20049);
    cache[69] = decodeString(-3879, 18457);
    cache[70] = decodeString(-3878, 17152);
    cache[71] = decodeString(-3877, -10513);
    cache[72] = decodeString(-3884, -8772);
    cache[73] = decodeString(-3883, -14203);
    cache[74] = decodeString(-3882, 10242);
    cache[75] = decodeString(-3881, 12750);
    cache[76] = decodeString(-3888, -30687);
    cache[77] = decodeString(-3887, 23771);
    cache[78] = decodeString(-3886, -25093);
    cache[79] = decodeString(-3885, -14597);
    cache[80] = decodeString(-3892, -26968);
    cache[81] = decodeString(-3891, -13169);
    cache[82] = decodeString(-3890, -16436);
    cache[83] = decodeString(-3889, 8116);
    cache[84] = decodeString(-3896, -17136);
    cache[85] = decodeString(-3895, 18976);
    cache[86] = decodeString(-3894, -10242);
    cache[87] = decodeString(-3893, -3198);
    cache[88] = decodeString(-3900, 6914);
    cache[89] = decodeString(-3899, -22129);
    cache[90] = decodeString(-3898, 20303);
    cache[91] = decodeString(-3897, 19748);
    cache[92] = decodeString(-3904, 2964);
    cache[93] = decodeString(-3903, -5020);
    cache[94] = decodeString(-3902, 16745);
    cache[95] = decodeString(-3901, 27160);
    cache[96] = decodeString(-3844, -6284);
    cache[97] = decodeString(-3843, 27476);
    cache[98] = decodeString(-3842, -21651);
    cache[99] = decodeString(-3841, 32681);
    cache[100] = decodeString(-3848, 15173);
    cache[101] = decodeString(-3847, 25028);
    cache[102] = decodeString(-3846, 26107);
    cache[103] = decodeString(-3845, 26061);
    cache[104] = decodeString(-3852, -924);
    cache[105] = decodeString(-3851, -6577);
    cache[106] = decodeString(-3850, 12658);
    cache[107] = decodeString(-3849, -11957);
    cache[108] = decodeString(-3856, 25130);
    cache[109] = decodeString(-3855, 459);
    cache[110] = decodeString(-3854, 31636);
    cache[111] = decodeString(-3853, 15301);
    cache[112] = decodeString(-3860, 23484);
    cache[113] = decodeString(-3859, 13315);
    cache[114] = decodeString(-3858, -11458);
    cache[115] = decodeString(-3857, 1047);
    cache[116] = decodeString(-3864, 5001);
    cache[117] = decodeString(-3863, -20413);
    cache[118] = decodeString(-3862, -32572);
    cache[119] = decodeString(-3861, -22481);
    cache[120] = decodeString(-3868, 32644);
    cache[121] = decodeString(-3867, 16553);
    cache[122] = decodeString(-3866, 14175);
    cache[123] = decodeString(-3865, 21866);
    cache[124] = decodeString(-3872, -21786);
    cache[125] = decodeString(-3871, -20604);
    cache[126] = decodeString(-3870, -17232);
    cache[127] = decodeString(-3869, 6374);
    cache[128] = decodeString(-4068, -22221);
    cache[129] = decodeString(-4067, -31683);
    cache[130] = decodeString(-4066, 9656);
    cache[131] = decodeString(-4065, 4747);
    cache[132] = decodeString(-4072, 5203);
    cache[133] = decodeString(-4071, -22601);
    cache[134] = decodeString(-4070, 26041);
    cache[135] = decodeString(-4069, 11244);
    cache[136] = decodeString(-4076, 12255);
    cache[137] = decodeString(-4075, 13420);
    cache[138] = decodeString(-4074, 1131);
    cache[139] = decodeString(-4073, -16460);
    cache[140] = decodeString(-4080, -7897);
    cache[141] = decodeString(-4079, -17835);
    cache[142] = decodeString(-4078, 32155);
    cache[143] = decodeString(-4077, -28234);
    cache[144] = decodeString(-4084, 15222);
    cache[145] = decodeString(-4083, 20139);
    cache[146] = decodeString(-4082, 18250);
    cache[147] = decodeString(-4081, 15708);
    cache[148] = decodeString(-4088, -23656);
    cache[149] = decodeString(-4087, -28806);
    cache[150] = decodeString(-4086, 3813);
    cache[151] = decodeString(-4085, 11764);
    cache[152] = decodeString(-4092, -32300);
    cache[153] = decodeString(-4091, -17668);
    cache[154] = decodeString(-4090, -14872);
    cache[155] = decodeString(-4089, -14123);
    cache[156] = decodeString(-4096, 32409);
    cache[157] = decodeString(-4095, -18438);
    cache[158] = decodeString(-4094, 10496);
    cache[159] = decodeString(-4093, -23852);
    cache[160] = decodeString(-4036, 16812);
    cache[161] = decodeString(-4035, 30260);
    cache[162] = decodeString(-4034, -119);
    cache[163] = decodeString(-4033, -22136);
    cache[164] = decodeString(-4040, 14268);
    cache[165] = decodeString(-4039, 22962);
    cache[166] = decodeString(-4038, -7544);
    cache[167] = decodeString(-4037, 6265);
    cache[168] = decodeString(-4044, 17422);
    cache[169] = decodeString(-4043, -4297);
    cache[170] = decodeString(-4042, -17279);
    cache[171] = decodeString(-4041, 18628);
    cache[172] = decodeString(-4048, 23331);
    cache[173] = decodeString(-4047, -7047);
    cache[174] = decodeString(-4046, -4757);
    cache[175] = decodeString(-4045, 7480);
    cache[176] = decodeString(-4052, -2896);
    cache[177] = decodeString(-4051, -31758);
    cache[178] = decodeString(-4050, -29209);
    cache[179] = decodeString(-4049, 5343);
    cache[180] = decodeString(-4056, -32009);
    cache[181] = decodeString(-4055, 7301);
    cache[182] = decodeString(-4054, -16044);
    cache[183] = decodeString(-4053, -25991);
    cache[184] = decodeString(-4060, 15712);
    cache[185] = decodeString(-4059, 29353);
    cache[186] = decodeString(-4058, 13714);
    cache[187] = decodeString(-4057, -29592);
    cache[188] = decodeString(-4064, -28481);
    cache[189] = decodeString(-4063, 8327);
    cache[190] = decodeString(-4062, 18747);
    cache[191] = decodeString(-4061, -31788);
    cache[192] = decodeString(-4004, 23038);
    cache[193] = decodeString(-4003, 9845);
    cache[194] = decodeString(-4002, -24945);
    cache[195] = decodeString(-4001, 23929);
    cache[196] = decodeString(-4008, -9502);
    cache[197] = decodeString(-4007, -25276);
    cache[198] = decodeString(-4006, -14003);
    cache[199] = decodeString(-4005, -21415);
    cache[200] = decodeString(-4012, 8277);
    cache[201] = decodeString(-4011, 30656);
    cache[202] = decodeString(-4010, -5245);
    cache[203] = decodeString(-4009, -18964);
    cache[204] = decodeString(-4016, 20241);
    cache[205] = decodeString(-4015, -18246);
    cache[206] = decodeString(-4014, 32128);
    cache[207] = decodeString(-4013, 21719);
    cache[208] = decodeString(-4020, 14391);
    cache[209] = decodeString(-4019, 25894);
    cache[210] = decodeString(-4018, -30661);
    cache[211] = decodeString(-4017, 7374);
    cache[212] = decodeString(-4024, 25990);
    cache[213] = decodeString(-4023, 17421);
    cache[214] = decodeString(-4022, -26052);
    cache[215] = decodeString(-4021, 23678);
    cache[216] = decodeString(-4028, -4717);
    cache[217] = decodeString(-4027, 24352);
    cache[218] = decodeString(-4026, -16865);
    cache[219] = decodeString(-4025, 24598);
    cache[220] = decodeString(-4032, 2335);
    cache[221] = decodeString(-4031, -24030);
    cache[222] = decodeString(-4030, -9789);
    cache[223] = decodeString(-4029, 3032);
    cache[224] = decodeString(-3972, -6466);
    cache[225] = decodeString(-3971, 28079);
    cache[226] = decodeString(-3970, -31633);
    cache[227] = decodeString(-3969, -14289);
    cache[228] = decodeString(-3976, -10288);
    cache[229] = decodeString(-3975, 2109);
    cache[230] = decodeString(-3974, -9322);
    cache[231] = decodeString(-3973, 11696);
    cache[232] = decodeString(-3980, 24947);
    cache[233] = decodeString(-3979, 17991);
    cache[234] = decodeString(-3978, 2811);
    cache[235] = decodeString(-3977, 27752);
    cache[236] = decodeString(-3984, 18590);
    cache[237] = decodeString(-3983, -29031);
    cache[238] = decodeString(-3982, -14666);
    cache[239] = decodeString(-3981, -31344);
    cache[240] = decodeString(-3988, -21939);
    cache[241] = decodeString(-3987, 7862);
    cache[242] = decodeString(-3986, 30462);
    cache[243] = decodeString(-3985, -28773);
    cache[244] = decodeString(-3992, -13931);
    cache[245] = decodeString(-3991, 23006);
    cache[246] = decodeString(-3990, 6829);
    cache[247] = decodeString(-3989, 16261);
    cache[248] = decodeString(-3996, 5847);
    cache[249] = decodeString(-3995, 12625);
    cache[250] = decodeString(-3994, -15276);
    cache[251] = decodeString(-3993, 5212);
    cache[252] = decodeString(-4000, -19419);
    cache[253] = decodeString(-3999, -5357);
    cache[254] = decodeString(-3998, -24400);
    cache[255] = decodeString(-3997, 636);
    cache[256] = decodeString(-3684, -22163);
    cache[257] = decodeString(-3683, 8295);
    cache[258] = decodeString(-3682, 26811);
    cache[259] = decodeString(-3681, 17748);
    cache[260] = decodeString(-3688, 12888);
    cache[261] = decodeString(-3687, 20057);
    cache[262] = decodeString(-3686, 11921);
    cache[263] = decodeString(-3685, 17850);
    cache[264] = decodeString(-3692, -10415);
    cache[265] = decodeString(-3691, -6443);
    cache[266] = decodeString(-3690, 2786);
    cache[267] = decodeString(-3689, -9724);
    cache[268] = decodeString(-3696, -28464);
    cache[269] = decodeString(-3695, -20845);
    cache[270] = decodeString(-3694, 31284);
    cache[271] = decodeString(-3693, 21184);
    cache[272] = decodeString(-3700, -938);
    cache[273] = decodeString(-3699, -17832);
    cache[274] = decodeString(-3698, -28577);
    cache[275] = decodeString(-3697, -13902);
    cache[276] = decodeString(-3704, -2267);
    cache[277] = decodeString(-3703, 18298);
    cache[278] = decodeString(-3702, -16864);
    cache[279] = decodeString(-3701, 3677);
    cache[280] = decodeString(-3708, 4581);
    cache[281] = decodeString(-3707, 18108);
    cache[282] = decodeString(-3706, -2923);
    cache[283] = decodeString(-3705, 26754);
    cache[284] = decodeString(-3712, -28959);
    cache[285] = decodeString(-3711, -28268);
    cache[286] = decodeString(-3710, -12681);
    cache[287] = decodeString(-3709, -14555);
    cache[288] = decodeString(-3652, -6060);
    cache[289] = decodeString(-3651, 31147);
    cache[290] = decodeString(-3650, -10901);
    cache[291] = decodeString(-3649, -5359);
    cache[292] = decodeString(-3656, 17654);
    cache[293] = decodeString(-3655, 9495);
    cache[294] = decodeString(-3654, 8318);
    cache[295] = decodeString(-3653, 31123);
    cache[296] = decodeString(-3660, -31672);
    cache[297] = decodeString(-3659, -1833);
    cache[298] = decodeString(-3658, -15314);
    cache[299] = decodeString(-3657, 15822);
    cache[300] = decodeString(-3664, 30009);
    cache[301] = decodeString(-3663, -4870);
    cache[302] = decodeString(-3662, -27046);
    cache[303] = decodeString(-3661, -29298);
    cache[304] = decodeString(-3668, 15274);
    cache[305] = decodeString(-3667, -32716);
    cache[306] = decodeString(-3666, -24316);
    cache[307] = decodeString(-3665, -702);
    cache[308] = decodeString(-3672, -26207);
    cache[309] = decodeString(-3671, -30060);
    cache[310] = decodeString(-3670, 27102);
    cache[311] = decodeString(-3669, -4830);
    cache[312] = decodeString(-3676, 25835);
    cache[313] = decodeString(-3675, 13582);
    cache[314] = decodeString(-3674, -12761);
    cache[315] = decodeString(-3673, -20306);
    cache[316] = decodeString(-3680, -32466);
    cache[317] = decodeString(-3679, -25327);
    cache[318] = decodeString(-3678, 16229);
    cache[319] = decodeString(-3677, 12525);
    cache[320] = decodeString(-3620, -12837);
    cache[321] = decodeString(-3619, 9090);
    cache[322] = decodeString(-3618, -23241);
    cache[323] = decodeString(-3617, 3888);
    cache[324] = decodeString(-3624, 31551);
    cache[325] = decodeString(-3623, -7605);
    cache[326] = decodeString(-3622, -18807);
    cache[327] = decodeString(-3621, -27171);
    cache[328] = decodeString(-3628, -9545);
    cache[329] = decodeString(-3627, 31210);
    cache[330] = decodeString(-3626, 13601);
    cache[331] = decodeString(-3625, 16792);
    cache[332] = decodeString(-3632, 6835);
    cache[333] = decodeString(-3631, -29942);
    cache[334] = decodeString(-3630, -22584);
    cache[335] = decodeString(-3629, 22155);
    cache[336] = decodeString(-3636, 25019);
    cache[337] = decodeString(-3635, -16510);
    cache[338] = decodeString(-3634, 28360);
    cache[339] = decodeString(-3633, -31042);
    cache[340] = decodeString(-3640, -25623);
    cache[341] = decodeString(-3639, -17140);
    cache[342] = decodeString(-3638, -30177);
    cache[343] = decodeString(-3637, 32314);
    cache[344] = decodeString(-3644, 157);
    cache[345] = decodeString(-3643, 15004);
    cache[346] = decodeString(-3642, -4351);
    cache[347] = decodeString(-3641, -19427);
    cache[348] = decodeString(-3648, 19968);
    cache[349] = decodeString(-3647, 14476);
    cache[350] = decodeString(-3646, 2677);
    cache[351] = decodeString(-3645, 19040);
    cache[352] = decodeString(-3588, -19728);
    cache[353] = decodeString(-3587, 30587);
    cache[354] = decodeString(-3586, -12736);
    cache[355] = decodeString(-3585, 385);
    cache[356] = decodeString(-3592, -28220);
    cache[357] = decodeString(-3591, 8377);
    cache[358] = decodeString(-3590, -27584);
    cache[359] = decodeString(-3589, 13971);
    cache[360] = decodeString(-3596, -15017);
    cache[361] = decodeString(-3595, 16390);
    cache[362] = decodeString(-3594, -13115);
    cache[363] = decodeString(-3593, -21623);
    cache[364] = decodeString(-3600, 7921);
    cache[365] = decodeString(-3599, 16928);
    cache[366] = decodeString(-3598, 18068);
    cache[367] = decodeString(-3597, -21305);
    cache[368] = decodeString(-3604, 81);
    cache[369] = decodeString(-3603, -24006);
    cache[370] = decodeString(-3602, -8118);
    cache[371] = decodeString(-3601, 16723);
    cache[372] = decodeString(-3608, 27593);
    cache[373] = decodeString(-3607, 6372);
    cache[374] = decodeString(-3606, 4603);
    cache[375] = decodeString(-3605, 32177);
    cache[376] = decodeString(-3612, 17661);
    cache[377] = decodeString(-3611, 5477);
    cache[378] = decodeString(-3610, 29653);
    cache[379] = decodeString(-3609, -6198);
    cache[380] = decodeString(-3616, 2915);
    cache[381] = decodeString(-3615, 27669);
    cache[382] = decodeString(-3614, -25705);
    cache[383] = decodeString(-3613, -1493);
    cache[384] = decodeString(-3812, -27514);
    cache[385] = decodeString(-3811, 24791);
    cache[386] = decodeString(-3810, 21725);
    cache[387] = decodeString(-3809, -15310);
    cache[388] = decodeString(-3816, 27023);
    cache[389] = decodeString(-3815, 17548);
    cache[390] = decodeString(-3814, -10006);
    cache[391] = decodeString(-3813, -28644);
    cache[392] = decodeString(-3820, 12288);
    cache[393] = decodeString(-3819, -7462);
    cache[394] = decodeString(-3818, -7823);
    cache[395] = decodeString(-3817, -3432);
    cache[396] = decodeString(-3824, -28307);
    cache[397] = decodeString(-3823, -4440);
    cache[398] = decodeString(-3822, -11072);
    cache[399] = decodeString(-3821, -27005);
    cache[400] = decodeString(-3828, -3397);
    cache[401] = decodeString(-3827, -19867);
    cache[402] = decodeString(-3826, 14713);
    cache[403] = decodeString(-3825, 9131);
    cache[404] = decodeString(-3832, 7746);
    cache[405] = decodeString(-3831, 5465);
    cache[406] = decodeString(-3830, 8995);
    cache[407] = decodeString(-3829, 18048);
    cache[408] = decodeString(-3836, 3646);
    cache[409] = decodeString(-3835, 13123);
    cache[410] = decodeString(-3834, 10984);
    cache[411] = decodeString(-3833, 17318);
    cache[412] = decodeString(-3840, -4702);
    cache[413] = decodeString(-3839, -31012);
    cache[414] = decodeString(-3838, 6498);
    cache[415] = decodeString(-3837, 18275);
    cache[416] = decodeString(-3780, 22753);
    cache[417] = decodeString(-3779, 7090);
    cache[418] = decodeString(-3778, -23846);
    cache[419] = decodeString(-3777, 10393);
    cache[420] = decodeString(-3784, 30800);
    cache[421] = decodeString(-3783, -25226);
    cache[422] = decodeString(-3782, -29318);
    cache[423] = decodeString(-3781, 11580);
    cache[424] = decodeString(-3788, 1033);
    cache[425] = decodeString(-3787, -21641);
    cache[426] = decodeString(-3786, 57);
    cache[427] = decodeString(-3785, -23589);
    cache[428] = decodeString(-3792, 18844);
    cache[429] = decodeString(-3791, -19091);
    cache[430] = decodeString(-3790, -5265);
    cache[431] = decodeString(-3789, 30217);
    cache[432] = decodeString(-3796, 22630);
    cache[433] = decodeString(-3795, -12046);
    cache[434] = decodeString(-3794, 15902);
    cache[435] = decodeString(-3793, -4414);
    cache[436] = decodeString(-3800, -15351);
    cache[437] = decodeString(-3799, 5894);
    cache[438] = decodeString(-3798, 10979);
    cache[439] = decodeString(-3797, 20687);
    cache[440] = decodeString(-3804, 16920);
    cache[441] = decodeString(-3803, -26131);
    cache[442] = decodeString(-3802, 20566);
    cache[443] = decodeString(-3801, -22435);
    cache[444] = decodeString(-3808, 13215);
    cache[445] = decodeString(-3807, -19837);
    cache[446] = decodeString(-3806, -31126);
    cache[447] = decodeString(-3805, 24210);
    cache[448] = decodeString(-3748, -19830);
    cache[449] = decodeString(-3747, -4092);
    cache[450] = decodeString(-3746, -1358);
    cache[451] = decodeString(-3745, 2830);
    cache[452] = decodeString(-3752, -16915);
    cache[453] = decodeString(-3751, 7758);
    cache[454] = decodeString(-3750, -31262);
    cache[455] = decodeString(-3749, 17603);
    cache[456] = decodeString(-3756, -30232);
    cache[457] = decodeString(-3755, 19836);
    cache[458] = decodeString(-3754, -17961);
    cache[459] = decodeString(-3753, -25954);
    cache[460] = decodeString(-3760, 7708);
    cache[461] = decodeString(-3759, 21285);
    cache[462] = decodeString(-3758, -20500);
    cache[463] = decodeString(-3757, 289);
    cache[464] = decodeString(-3764, -6739);
    cache[465] = decodeString(-3763, 30919);
    cache[466] = decodeString(-3762, -13366);
    cache[467] = decodeString(-3761, -6721);
    cache[468] = decodeString(-3768, 5488);
    cache[469] = decodeString(-3767, -13652);
    cache[470] = decodeString(-3766, 24496);
    cache[471] = decodeString(-3765, 14539);
    cache[472] = decodeString(-3772, -4171);
    cache[473] = decodeString(-3771, -5859);
    cache[474] = decodeString(-3770, 10589);
    cache[475] = decodeString(-3769, -29325);
    cache[476] = decodeString(-3776, -1506);
    cache[477] = decodeString(-3775, 29263);
    cache[478] = decodeString(-3774, -31682);
    cache[479] = decodeString(-3773, 18287);
    cache[480] = decodeString(-3716, -11757);
    cache[481] = decodeString(-3715, -22675);
    cache[482] = decodeString(-3714, 5931);
    cache[483] = decodeString(-3713, 5969);
    cache[484] = decodeString(-3720, -4502);
    cache[485] = decodeString(-3719, 26909);
    cache[486] = decodeString(-3718, -25647);
    cache[487] = decodeString(-3717, -29539);
    cache[488] = decodeString(-3724, -23359);
    cache[489] = decodeString(-3723, -12371);
    cache[490] = decodeString(-3722, 27539);
    cache[491] = decodeString(-3721, 4185);
    cache[492] = decodeString(-3728, -19857);
    cache[493] = decodeString(-3727, -10922);
    cache[494] = decodeString(-3726, -10890);
    cache[495] = decodeString(-3725, 6522);
    cache[496] = decodeString(-3732, -18618);
    cache[497] = decodeString(-3731, -6980);
    cache[498] = decodeString(-3730, -5556);
    cache[499] = decodeString(-3729, 9075);
    cache[500] = decodeString(-3736, 32142);
    cache[501] = decodeString(-3735, -13737);
    cache[502] = decodeString(-3734, -10702);
    cache[503] = decodeString(-3733, -25027);
    cache[504] = decodeString(-3740, -2514);
    cache[505] = decodeString(-3739, -22055);
    cache[506] = decodeString(-3738, -32658);
    cache[507] = decodeString(-3737, -32217);
    cache[508] = decodeString(-3744, 26967);
    cache[509] = decodeString(-3743, -4311);
    cache[510] = decodeString(-3742, 16022);
    cache[511] = decodeString(-3741, 1285);
    cache[512] = decodeString(-3428, -7016);
    cache[513] = decodeString(-3427, 16204);
    cache[514] = decodeString(-3426, 19507);
    cache[515] = decodeString(-3425, -16332);
    cache[516] = decodeString(-3432, -14118);
    cache[517] = decodeString(-3431, 25248);
    cache[518] = decodeString(-3430, -14770);
    cache[519] = decodeString(-3429, 3559);
    cache[520] = decodeString(-3436, -18540);
    cache[521] = decodeString(-3435, 6147);
    cache[522] = decodeString(-3434, -25666);
    cache[523] = decodeString(-3433, -15680);
    cache[524] = decodeString(-3440, -23534);
    // Index 525 is the only primitive slot between 14 and 1234. A maintainer adding or removing
    // slots in this range must keep char.class at 525 and its partner string at
    // decryptedStrings[525].
    cache[525] = char.class;decryptedStrings[525] = decodeString(-3439, 15406);
    cache[526] = decodeString(-3438, 3421);
    cache[527] = decodeString(-3437, 22194);
    cache[528] = decodeString(-3444, -3483);
    cache[529] = decodeString(-3443, -28167);
    cache[530] = decodeString(-3442, 5203);
    cache[531] = decodeString(-3441, -19565);
    cache[532] = decodeString(-3448, -12245);
    cache[533] = decodeString(-3447, 1591);
    cache[534] = decodeString(-3446, -27309);
    cache[535] = decodeString(-3445, -22049);
    cache[536] = decodeString(-3452, -4300);
    cache[537] = decodeString(-3451, 3425);
    cache[538] = decodeString(-3450, -32602);
    cache[539] = decodeString(-3449, 6849);
    cache[540] = decodeString(-3456, 15599);
    cache[541] = decodeString(-3455, -2737);
    cache[542] = decodeString(-3454, 3637);
    cache[543] = decodeString(-3453, -8959);
    cache[544] = decodeString(-3396, -2375);
    cache[545] = decodeString(-3395, -17458);
    cache[546] = decodeString(-3394, -3262);
    cache[547] = decodeString(-3393, -11063);
    cache[548] = decodeString(-3400, -19005);
    cache[549] = decodeString(-3399, -10265);
    cache[550] = decodeString(-3398, -19515);
    cache[551] = decodeString(-3397, 28291);
    cache[552] = decodeString(-3404, 28505);
    cache[553] = decodeString(-3403, -25350);
    cache[554] = decodeString(-3402, -1078);
    cache[555] = decodeString(-3401, 14307);
    cache[556] = decodeString(-3408, -6459);
    cache[557] = decodeString(-3407, -13032);
    cache[558] = decodeString(-3406, 19989);
    cache[559] = decodeString(-3405, -3385);
    cache[560] = decodeString(-3412, -2948);
    cache[561] = decodeString(-3411, -6288);
    cache[562] = decodeString(-3410, -18107);
    cache[563] = decodeString(-3409, -21507);
    cache[564] = decodeString(-3416, 28946);
    cache[565] = decodeString(-3415, 14988);
    cache[566] = decodeString(-3414, 7106);
    cache[567] = decodeString(-3413, 10808);
    cache[568] = decodeString(-3420, -6498);
    cache[569] = decodeString(-3419, 843);
    cache[570] = decodeString(-3418, -25261);
    cache[571] = decodeString(-3417, 10801);
    cache[572] = decodeString(-3424, 27915);
    cache[573] = decodeString(-3423, -27732);
    cache[574] = decodeString(-3422, -862);
    cache[575] = decodeString(-3421, 1375);
    cache[576] = decodeString(-3364, 18417);
    cache[577] = decodeString(-3363, 12384);
    cache[578] = decodeString(-3362, 6876);
    cache[579] = decodeString(-3361, -29929);
    cache[580] = decodeString(-3368, 20795);
    cache[581] = decodeString(-3367, 28216);
    cache[582] = decodeString(-3366, -19606);
    cache[583] = decodeString(-3365, 10643);
    cache[584] = decodeString(-3372, 7329);
    cache[585] = decodeString(-3371, -9315);
    cache[586] = decodeString(-3370, 28023);
    cache[587] = decodeString(-3369, 4724);
    cache[588] = decodeString(-3376, -5211);
    cache[589] = decodeString(-3375, -20608);
    cache[590] = decodeString(-3374, -25426);
    cache[591] = decodeString(-3373, 3047);
    cache[592] = decodeString(-3380, 16311);
    cache[593] = decodeString(-3379, 19646);
    cache[594] = decodeString(-3378, -27127);
    cache[595] = decodeString(-3377, -31701);
    cache[596] = decodeString(-3384, 30552);
    cache[597] = decodeString(-3383, -14354);
    cache[598] = decodeString(-3382, 14293);
    cache[599] = decodeString(-3381, -32431);
    cache[600] = decodeString(-3388, 17442);
    cache[601] = decodeString(-3387, -2983);
    cache[602] = decodeString(-3386, 3859);
    cache[603] = decodeString(-3385, 29227);
    cache[604] = decodeString(-3392, -21954);
    cache[605] = decodeString(-3391, -20705);
    cache[606] = decodeString(-3390, 24832);
    cache[607] = decodeString(-3389, 31823);
    cache[608] = decodeString(-3332, 27343);
    cache[609] = decodeString(-3331, 6224);
    cache[610] = decodeString(-3330, 486);
    cache[611] = decodeString(-3329, -6881);
    cache[612] = decodeString(-3336, 8285);
    cache[613] = decodeString(-3335, -11470);
    cache[614] = decodeString(-3334, -29024);
    cache[615] = decodeString(-3333, 22664);
    cache[616] = decodeString(-3340, 32692);
    cache[617] = decodeString(-3339, -22680);
    cache[618] = decodeString(-3338, -18792);
    cache[619] = decodeString(-3337, 7336);
    cache[620] = decodeString(-3344, -5796);
    cache[621] = decodeString(-3343, 27525);
    cache[622] = decodeString(-3342, -6790);
    cache[623] = decodeString(-3341, -23321);
    cache[624] = decodeString(-3348, 19291);
    cache[625] = decodeString(-3347, -22);
    cache[626] = decodeString(-3346, -9101);
    cache[627] = decodeString(-3345, 28088);
    cache[628] = decodeString(-3352, -7474);
    cache[629] = decodeString(-3351, 541);
    cache[630] = decodeString(-3350, -28165);
    cache[631] = decodeString(-3349, 4838);
    cache[632] = decodeString(-3356, -4035);
    cache[633] = decodeString(-3355, -22161);
    cache[634] = decodeString(-3354, -3969);
    cache[635] = decodeString(-3353, 32609);
    cache[636] = decodeString(-3360, -16300);
    cache[637] = decodeString(-3359, 24714);
    cache[638] = decodeString(-3358, -23008);
    cache[639] = decodeString(-3357, 2354);
    cache[640] = decodeString(-3556, -14987);
    cache[641] = decodeString(-3555, -31653);
    cache[642] = decodeString(-3554, 9370);
    cache[643] = decodeString(-3553, 4074);
    cache[644] = decodeString(-3560, -17129);
    cache[645] = decodeString(-3559, 11832);
    cache[646] = decodeString(-3558, 5366);
    cache[647] = decodeString(-3557, -13956);
    cache[648] = decodeString(-3564, -13091);
    cache[649] = decodeString(-3563, 23052);
    cache[650] = decodeString(-3562, 6866);
    cache[651] = decodeString(-3561, 13336);
    cache[652] = decodeString(-3568, 13668);
    cache[653] = decodeString(-3567, 18586);
    cache[654] = decodeString(-3566, -5464);
    cache[655] = decodeString(-3565, -9981);
    cache[656] = decodeString(-3572, -574);
    cache[657] = decodeString(-3571, 28289);
    cache[658] = decodeString(-3570, -29425);
    cache[659] = decodeString(-3569, -22056);
    cache[660] = decodeString(-3576, 1684);
    cache[661] = decodeString(-3575, 19072);
    cache[662] = decodeString(-3574, -12312);
    cache[663] = decodeString(-3573, 15402);
    cache[664] = decodeString(-3580, 25108);
    cache[665] = decodeString(-3579, -21231);
    cache[666] = decodeString(-3578, -27342);
    cache[667] = decodeString(-3577, 24995);
    cache[668] = decodeString(-3584, -13321);
    cache[669] = decodeString(-3583, -2158);
    cache[670] = decodeString(-3582, 29399);
    cache[671] = decodeString(-3581, 16809);
    cache[672] = decodeString(-3524, -19244);
    cache[673] = decodeString(-3523, 10240);
    cache[674] = decodeString(-3522, 5689);
    cache[675] = decodeString(-3521, -20366);
    cache[676] = decodeString(-3528, 8754);
    cache[677] = decodeString(-3527, 12401);
    cache[678] = decodeString(-3526, 20949);
    cache[679] = decodeString(-3525, -9124);
    cache[680] = decodeString(-3532, -10260);
    cache[681] = decodeString(-3531, 9815);
    cache[682] = decodeString(-3530, 3176);
    cache[683] = decodeString(-3529, 25517);
    cache[684] = decodeString(-3536, -17029);
    cache[685] = decodeString(-3535, 17576);
    cache[686] = decodeString(-3534, -25492);
    cache[687] = decodeString(-3533, -10907);
    cache[688] = decodeString(-3540, -24343);
    cache[689] = decodeString(-3539, 15999);
    cache[690] = decodeString(-3538, 12587);
    cache[691] = decodeString(-3537, 18490);
    cache[692] = decodeString(-3544, 11489);
    cache[693] = decodeString(-3543, 10177);
    cache[694] = decodeString(-3542, 19791);
    cache[695] = decodeString(-3541, -6124);
    cache[696] = decodeString(-3548, -22452);
    cache[697] = decodeString(-3547, -24378);
    cache[698] = decodeString(-3546, 2012);
    cache[699] = decodeString(-3545, 21743);
    cache[700] = decodeString(-3552, 3047);
    cache[701] = decodeString(-3551, -29988);
    cache[702] = decodeString(-3550, 28425);
    cache[703] = decodeString(-3549, -13857);
    cache[704] = decodeString(-3492, -5613);
    cache[705] = decodeString(-3491, 10161);
    cache[706] = decodeString(-3490, -6842);
    cache[707] = decodeString(-3489, -12492);
    cache[708] = decodeString(-3496, -17676);
    cache[709] = decodeString(-3495, 173);
    cache[710] = decodeString(-3494, 14519);
    cache[711] = decodeString(-3493, -15270);
    cache[712] = decodeString(-3500, 26315);
    cache[713] = decodeString(-3499, -21403);
    cache[714] = decodeString(-3498, -26946);
    cache[715] = decodeString(-3497, 16370);
    cache[716] = decodeString(-3504, 30960);
    cache[717] = decodeString(-3503, -23596);
    cache[718] = decodeString(-3502, 16330);
    cache[719] = decodeString(-3501, 7643);
    cache[720] = decodeString(-3508, -23106);
    cache[721] = decodeString(-3507, -12388);
    cache[722] = decodeString(-3506, -4017);
    cache[723] = decodeString(-3505, 26483);
    cache[724] = decodeString(-3512, 26891);
    cache[725] = decodeString(-3511, 25689);
    cache[726] = decodeString(-3510, 9947);
    cache[727] = decodeString(-3509, 21488);
    cache[728] = decodeString(-3516, 24777);
    cache[729] = decodeString(-3515, -13628);
    cache[730] = decodeString(-3514, 12539);
    cache[731] = decodeString(-3513, -29798);
    cache[732] = decodeString(-3520, -9873);
    cache[733] = decodeString(-3519, 28735);
    cache[734] = decodeString(-3518, 9149);
    cache[735] = decodeString(-3517, -16403);
    cache[736] = decodeString(-3460, 2618);
    cache[737] = decodeString(-3459, -15148);
    cache[738] = decodeString(-3458, -5062);
    cache[739] = decodeString(-3457, 9765);
    cache[740] = decodeString(-3464, -18112);
    cache[741] = decodeString(-3463, -12053);
    cache[742] = decodeString(-3462, 8216);
    cache[743] = decodeString(-3461, -11364);
    cache[744] = decodeString(-3468, 8892);
    cache[745] = decodeString(-3467, -8947);
    cache[746] = decodeString(-3466, 15195);
    cache[747] = decodeString(-3465, -498);
    cache[748] = decodeString(-3472, -28217);
    cache[749] = decodeString(-3471, -14710);
    cache[750] = decodeString(-3470, -6939);
    cache[751] = decodeString(-3469, -20075);
    cache[752] = decodeString(-3476, 23387);
    cache[753] = decodeString(-3475, 17461);
    cache[754] = decodeString(-3474, 20309);
    cache[755] = decodeString(-3473, -16218);
    cache[756] = decodeString(-3480, -17963);
    cache[757] = decodeString(-3479, 20035);
    cache[758] = decodeString(-3478, -10784);
    cache[759] = decodeString(-3477, 26498);
    cache[760] = decodeString(-3484, 11511);
    cache[761] = decodeString(-3483, -17760);
    cache[762] = decodeString(-3482, -30143);
    cache[763] = decodeString(-3481, 23015);
    cache[764] = decodeString(-3488, 7476);
    cache[765] = decodeString(-3487, 8794);
    cache[766] = decodeString(-3486, 15271);
    cache[767] = decodeString(-3485, -720);
    cache[768] = decodeString(-3172, -3969);
    cache[769] = decodeString(-3171, 25872);
    cache[770] = decodeString(-3170, -25806);
    cache[771] = decodeString(-3169, -7141);
    cache[772] = decodeString(-3176, -19247);
    cache[773] = decodeString(-3175, 11173);
    cache[774] = decodeString(-3174, -22573);
    cache[775] = decodeString(-3173, 26963);
    cache[776] = decodeString(-3180, 20079);
    cache[777] = decodeString(-3179, -21719);
    cache[778] = decodeString(-3178, 1815);
    cache[779] = decodeString(-3177, -14612);
    cache[780] = decodeString(-3184, 8027);
    cache[781] = decodeString(-3183, 23786);
    cache[782] = decodeString(-3182, -18701);
    cache[783] = decodeString(-3181, 19164);
    cache[784] = decodeString(-3188, 32560);
    cache[785] = decodeString(-3187, 21481);
    cache[786] = decodeString(-3186, -10375);
    cache[787] = decodeString(-3185, -5128);
    cache[788] = decodeString(-3192, 17361);
    cache[789] = decodeString(-3191, -9833);
    cache[790] = decodeString(-3190, 12860);
    cache[791] = decodeString(-3189, -1019);
    cache[792] = decodeString(-3196, -16741);
    cache[793] = decodeString(-3195, -7933);
    cache[794] = decodeString(-3194, -8483);
    cache[795] = decodeString(-3193, 15474);
    cache[796] = decodeString(-3200, 26052);
    cache[797] = decodeString(-3199, 14408);
    cache[798] = decodeString(-3198, -18800);
    cache[799] = decodeString(-3197, -29781);
    cache[800] = decodeString(-3140, -22955);
    cache[801] = decodeString(-3139, 30616);
    cache[802] = decodeString(-3138, -28461);
    cache[803] = decodeString(-3137, -4430);
    cache[804] = decodeString(-3144, -32060);
    cache[805] = decodeString(-3143, 27695);
    cache[806] = decodeString(-3142, -3355);
    cache[807] = decodeString(-3141, -20790);
    cache[808] = decodeString(-3148, -8374);
    cache[809] = decodeString(-3147, -3808);
    cache[810] = decodeString(-3146, 3500);
    cache[811] = decodeString(-3145, -20687);
    cache[812] = decodeString(-3152, 4918);
    cache[813] = decodeString(-3151, 29701);
    cache[814] = decodeString(-3150, 12099);
    cache[815] = decodeString(-3149, -15355);
    cache[816] = decodeString(-3156, 25257);
    cache[817] = decodeString(-3155, 24719);
    cache[818] = decodeString(-3154, 913);
    cache[819] = decodeString(-3153, 11125);
    cache[820] = decodeString(-3160, -4303);
    cache[821] = decodeString(-3159, 7292);
    cache[822] = decodeString(-3158, 23637);
    cache[823] = decodeString(-3157, 19303);
    cache[824] = decodeString(-3164, -6991);
    cache[825] = decodeString(-3163, -25666);
    cache[826] = decodeString(-3162, 20521);
    cache[827] = decodeString(-3161, -3934);
    cache[828] = decodeString(-3168, -25670);
    cache[829] = decodeString(-3167, -23664);
    cache[830] = decodeString(-3166, -21420);
    cache[831] = decodeString(-3165, 31493);
    cache[832] = decodeString(-3108, 23135);
    cache[833] = decodeString(-3107, -31094);
    cache[834] = decodeString(-3106, -32224);
    cache[835] = decodeString(-3105, 2074);
    cache[836] = decodeString(-3112, -5130);
    cache[837] = decodeString(-3111, -17998);
    cache[838] = decodeString(-3110, 10598);
    cache[839] = decodeString(-3109, -29274);
    cache[840] = decodeString(-3116, 3423);
    cache[841] = decodeString(-3115, -32400);
    cache[842] = decodeString(-3114, 20942);
    cache[843] = decodeString(-3113, -23819);
    cache[844] = decodeString(-3120, 22559);
    cache[845] = decodeString(-3119, 5553);
    cache[846] = decodeString(-3118, -2619);
    cache[847] = decodeString(-3117, 15635);
    cache[848] = decodeString(-3124, -11600);
    cache[849] = decodeString(-3123, 29690);
    cache[850] = decodeString(-3122, -23074);
    cache[851] = decodeString(-3121, 7921);
    cache[852] = decodeString(-3128, -32755);
    cache[853] = decodeString(-3127, -6349);
    cache[854] = decodeString(-3126, 29632);
    cache[855] = decodeString(-3125, 29587);
    cache[856] = decodeString(-3132, 1974);
    cache[857] = decodeString(-3131, 6873);
    cache[858] = decodeString(-3130, 26967);
    cache[859] = decodeString(-3129, -20126);
    cache[860] = decodeString(-3136, 32667);
    cache[861] = decodeString(-3135, -23095);
    cache[862] = decodeString(-3134, -5691);
    cache[863] = decodeString(-3133, -20164);
    cache[864] = decodeString(-3076, -9200);
    cache[865] = decodeString(-3075, -12580);
    cache[866] = decodeString(-3074, 30084);
    cache[867] = decodeString(-3073, 10254);
    cache[868] = decodeString(-3080, 16980);
    cache[869] = decodeString(-3079, -20280);
    cache[870] = decodeString(-3078, -25820);
    cache[871] = decodeString(-3077, -2974);
    cache[872] = decodeString(-3084, 15513);
    cache[873] = decodeString(-3083, -14851);
    cache[874] = decodeString(-3082, -19678);
    cache[875] = decodeString(-3081, 18847);
    cache[876] = decodeString(-3088, -23078);
    cache[877] = decodeString(-3087, -20431);
    cache[878] = decodeString(-3086, 11814);
    cache[879] = decodeString(-3085, -26949);
    cache[880] = decodeString(-3092, 19816);
    cache[881] = decodeString(-3091, 13773);
    cache[882] = decodeString(-3090, 29424);
    cache[883] = decodeString(-3089, 30171);
    cache[884] = decodeString(-3096, -11582);
    cache[885] = decodeString(-3095, -30641);
    cache[886] = decodeString(-3094, 26135);
    cache[887] = decodeString(-3093, 26916);
    cache[888] = decodeString(-3100, -179);
    cache[889] = decodeString(-3099, -25393);
    cache[890] = decodeString(-3098, 23627);
    cache[891] = decodeString(-3097, -21533);
    cache[892] = decodeString(-3104, -27594);
    cache[893] = decodeString(-3103, 29693);
    cache[894] = decodeString(-3102, -16210);
    cache[895] = decodeString(-3101, -25228);
    cache[896] = decodeString(-3300, 1546);
    cache[897] = decodeString(-3299, 26074);
    cache[898] = decodeString(-3298, 18498);
    cache[899] = decodeString(-3297, 20303);
    cache[900] = decodeString(-3304, -24652);
    cache[901] = decodeString(-3303, -11042);
    cache[902] = decodeString(-3302, 5505);
    cache[903] = decodeString(-3301, 28474);
    cache[904] = decodeString(-3308, -7962);
    cache[905] = decodeString(-3307, 17949);
    cache[906] = decodeString(-3306, -27893);
    cache[907] = decodeString(-3305, 17140);
    cache[908] = decodeString(-3312, 26627);
    cache[909] = decodeString(-3311, 4691);
    cache[910] = decodeString(-3310, -3072);
    cache[911] = decodeString(-3309, -22490);
    cache[912] = decodeString(-3316, 25876);
    cache[913] = decodeString(-3315, 11410);
    cache[914] = decodeString(-3314, -517);
    cache[915] = decodeString(-3313, -25069);
    cache[916] = decodeString(-3320, 31953);
    cache[917] = decodeString(-3319, -419);
    cache[918] = decodeString(-3318, 18244);
    cache[919] = decodeString(-3317, 8015);
    cache[920] = decodeString(-3324, 16948);
    cache[921] = decodeString(-3323, 15627);
    cache[922] = decodeString(-3322, 28610);
    cache[923] = decodeString(-3321, 23336);
    cache[924] = decodeString(-3328, 495);
    cache[925] = decodeString(-3327, 11687);
    cache[926] = decodeString(-3326, -28347);
    cache[927] = decodeString(-3325, -5711);
    cache[928] = decodeString(-3268, 12125);
    cache[929] = decodeString(-3267, -12096);
    cache[930] = decodeString(-3266, 30860);
    cache[931] = decodeString(-3265, -17918);
    cache[932] = decodeString(-3272, -25696);
    cache[933] = decodeString(-3271, 8626);
    cache[934] = decodeString(-3270, 22124);
    cache[935] = decodeString(-3269, 2272);
    cache[936] = decodeString(-3276, -796);
    cache[937] = decodeString(-3275, 6865);
    cache[938] = decodeString(-3274, 4187);
    cache[939] = decodeString(-3273, -21829);
    cache[940] = decodeString(-3280, 14034);
    cache[941] = decodeString(-3279, -5589);
    cache[942] = decodeString(-3278, -22626);
    cache[943] = decodeString(-3277, 13470);
    cache[944] = decodeString(-3284, -27880);
    cache[945] = decodeString(-3283, -8934);
    cache[946] = decodeString(-3282, -22312);
    cache[947] = decodeString(-3281, -11266);
    cache[948] = decodeString(-3288, -9397);
    cache[949] = decodeString(-3287, -17222);
    cache[950] = decodeString(-3286, -1560);
    cache[951] = decodeString(-3285, 4103);
    cache[952] = decodeString(-3292, 12236);
    cache[953] = decodeString(-3291, -27989);
    cache[954] = decodeString(-3290, 4894);
    cache[955] = decodeString(-3289, -6934);
    cache[956] = decodeString(-3296, -25020);
    cache[957] = decodeString(-3295, 22793);
    cache[958] = decodeString(-3294, -17535);
    cache[959] = decodeString(-3293, -31124);
    cache[960] = decodeString(-3236, 12705);
    cache[961] = decodeString(-3235, -28998);
    cache[962] = decodeString(-3234, 16972);
    cache[963] = decodeString(-3233, -25321);
    cache[964] = decodeString(-3240, 32164);
    cache[965] = decodeString(-3239, 5523);
    cache[966] = decodeString(-3238, 17411);
    cache[967] = decodeString(-3237, 9247);
    cache[968] = decodeString(-3244, -14402);
    cache[969] = decodeString(-3243, -10277);
    cache[970] = decodeString(-3242, 10063);
    cache[971] = decodeString(-3241, 22838);
    cache[972] = decodeString(-3248, 5335);
    cache[973] = decodeString(-3247, -26074);
    cache[974] = decodeString(-3246, 32281);
    cache[975] = decodeString(-3245, 19426);
    cache[976] = decodeString(-3252, 26340);
    cache[977] = decodeString(-3251, 2028);
    cache[978] = decodeString(-3250, -11314);
    cache[979] = decodeString(-3249, -6705);
    cache[980] = decodeString(-3256, 17975);
    cache[981] = decodeString(-3255, 23995);
    cache[982] = decodeString(-3254, 24872);
    cache[983] = decodeString(-3253, 18413);
    cache[984] = decodeString(-3260, 14730);
    cache[985] = decodeString(-3259, -2663);
    cache[986] = decodeString(-3258, -3599);
    cache[987] = decodeString(-3257, 3716);
    cache[988] = decodeString(-3264, -25379);
    cache[989] = decodeString(-3263, 14002);
    cache[990] = decodeString(-3262, -22923);
    cache[991] = decodeString(-3261, 19836);
    cache[992] = decodeString(-3204, -31103);
    cache[993] = decodeString(-3203, 21981);
    cache[994] = decodeString(-3202, 25025);
    cache[995] = decodeString(-3201, 8676);
    cache[996] = decodeString(-3208, -14507);
    cache[997] = decodeString(-3207, -12069);
    cache[998] = decodeString(-3206, -21181);
    cache[999] = decodeString(-3205, -20223);
    cache[1000] = decodeString(-3212, 4024);
    cache[1001] = decodeString(-3211, -2775);
    cache[1002] = decodeString(-3210, 32072);
    cache[1003] = decodeString(-3209, 7310);
    cache[1004] = decodeString(-3216, 5113);
    cache[1005] = decodeString(-3215, -31128);
    cache[1006] = decodeString(-3214, 25263);
    cache[1007] = decodeString(-3213, -16278);
    cache[1008] = decodeString(-3220, 10823);
    cache[1009] = decodeString(-3219, 18229);
    cache[1010] = decodeString(-3218, -32588);
    cache[1011] = decodeString(-3217, -11618);
    cache[1012] = decodeString(-3224, -11766);
    cache[1013] = decodeString(-3223, 5116);
    cache[1014] = decodeString(-3222, 27672);
    cache[1015] = decodeString(-3221, 18247);
    cache[1016] = decodeString(-3228, -27811);
    cache[1017] = decodeString(-3227, 4403);
    cache[1018] = decodeString(-3226, 21922);
    cache[1019] = decodeString(-3225, -16574);
    cache[1020] = decodeString(-3232, 11754);
    cache[1021] = decodeString(-3231, 16504);
    cache[1022] = decodeString(-3230, -25559);
    cache[1023] = decodeString(-3229, -29034);
    cache[1024] = decodeString(-2916, -9871);
    cache[1025] = decodeString(-2915, -24013);
    cache[1026] = decodeString(-2914, 26040);
    cache[1027] = decodeString(-2913, -29937);
    cache[1028] = decodeString(-2920, -5865);
    cache[1029] = decodeString(-2919, -6493);
    cache[1030] = decodeString(-2918, -28218);
    cache[1031] = decodeString(-2917, -19982);
    cache[1032] = decodeString(-2924, 23335);
    cache[1033] = decodeString(-2923, 27266);
    cache[1034] = decodeString(-2922, 10328);
    cache[1035] = decodeString(-2921, 20317);
    cache[1036] = decodeString(-2928, -12912);
    cache[1037] = decodeString(-2927, -4375);
    cache[1038] = decodeString(-2926, 28427);
    cache[1039] = decodeString(-2925, -12143);
    cache[1040] = decodeString(-2932, 29196);
    cache[1041] = decodeString(-2931, -21255);
    cache[1042] = decodeString(-2930, 18610);
    cache[1043] = decodeString(-2929, -22455);
    cache[1044] = decodeString(-2936, 23651);
    cache[1045] = decodeString(-2935, 21472);
    cache[1046] = decodeString(-2934, -18532);
    cache[1047] = decodeString(-2933, 31037);
    cache[1048] = decodeString(-2940, 6674);
    cache[1049] = decodeString(-2939, -7431);
    cache[1050] = decodeString(-2938, -22111);
    cache[1051] = decodeString(-2937, -24158);
    cache[1052] = decodeString(-2944, 31218);
    cache[1053] = decodeString(-2943, 5672);
    cache[1054] = decodeString(-2942, -6087);
    cache[1055] = decodeString(-2941, 16457);
    cache[1056] = decodeString(-2884, 15702);
    cache[1057] = decodeString(-2883, -28195);
    cache[1058] = decodeString(-2882, -13503);
    cache[1059] = decodeString(-2881, -9562);
    cache[1060] = decodeString(-2888, -19783);
    cache[1061] = decodeString(-2887, 3622);
    cache[1062] = decodeString(-2886, -2317);
    cache[1063] = decodeString(-2885, 24853);
    cache[1064] = decodeString(-2892, -31833);
    cache[1065] = decodeString(-2891, 24057);
    cache[1066] = decodeString(-2890, 7879);
    cache[1067] = decodeString(-2889, -16972);
    cache[1068] = decodeString(-2896, -27659);
    cache[1069] = decodeString(-2895, 29493);
    cache[1070] = decodeString(-2894, -30167);
    cache[1071] = decodeString(-2893, 24363);
    cache[1072] = decodeString(-2900, -3686);
    cache[1073] = decodeString(-2899, 4584);
    cache[1074] = decodeString(-2898, -21586);
    cache[1075] = decodeString(-2897, 4276);
    cache[1076] = decodeString(-2904, 14703);
    cache[1077] = decodeString(-2903, -18062);
    cache[1078] = decodeString(-2902, 22743);
    cache[1079] = decodeString(-2901, 2037);
    cache[1080] = decodeString(-2908, -5307);
    cache[1081] = decodeString(-2907, -32204);
    cache[1082] = decodeString(-2906, -31102);
    cache[1083] = decodeString(-2905, 20462);
    cache[1084] = decodeString(-2912, 849);
    cache[1085] = decodeString(-2911, 8248);
    cache[1086] = decodeString(-2910, -23363);
    cache[1087] = decodeString(-2909, 23512);
    cache[1088] = decodeString(-2852, -16828);
    cache[1089] = decodeString(-2851, 31420);
    cache[1090] = decodeString(-2850, 19262);
    cache[1091] = decodeString(-2849, -20038);
    cache[1092] = decodeString(-2856, -6813);
    cache[1093] = decodeString(-2855, 18221);
    cache[1094] = decodeString(-2854, -18136);
    cache[1095] = decodeString(-2853, 29254);
    cache[1096] = decodeString(-2860, -16470);
    cache[1097] = decodeString(-2859, 16232);
    cache[1098] = decodeString(-2858, -24330);
    cache[1099] = decodeString(-2857, 10891);
    cache[1100] = decodeString(-2864, -17308);
    cache[1101] = decodeString(-2863, -26245);
    cache[1102] = decodeString(-2862, 17615);
    cache[1103] = decodeString(-2861, -31201);
    cache[1104] = decodeString(-2868, -21025);
    cache[1105] = decodeString(-2867, -14695);
    cache[1106] = decodeString(-2866, 16704);
    cache[1107] = decodeString(-2865, 5812);
    cache[1108] = decodeString(-2872, -12456);
    cache[1109] = decodeString(-2871, -14365);
    cache[1110] = decodeString(-2870, 18061);
    cache[1111] = decodeString(-2869, 19282);
    cache[1112] = decodeString(-2876, -271);
    cache[1113] = decodeString(-2875, 5312);
    cache[1114] = decodeString(-2874, -704);
    cache[1115] = decodeString(-2873, 9334);
    cache[1116] = decodeString(-2880, 18905);
    cache[1117] = decodeString(-2879, -22063);
    cache[1118] = decodeString(-2878, -21400);
    cache[1119] = decodeString(-2877, 16957);
    cache[1120] = decodeString(-2820, 1369);
    cache[1121] = decodeString(-2819, -25021);
    cache[1122] = decodeString(-2818, 3287);
    cache[1123] = decodeString(-2817, -31958);
    cache[1124] = decodeString(-2824, -28875);
    cache[1125] = decodeString(-2823, 13979);
    cache[1126] = decodeString(-2822, 28928);
    cache[1127] = decodeString(-2821, 4580);
    cache[1128] = decodeString(-2828, -24367);
    cache[1129] = decodeString(-2827, 28266);
    cache[1130] = decodeString(-2826, -19361);
    cache[1131] = decodeString(-2825, -16101);
    cache[1132] = decodeString(-2832, 23877);
    cache[1133] = decodeString(-2831, -3297);
    cache[1134] = decodeString(-2830, 12427);
    cache[1135] = decodeString(-2829, 9478);
    cache[1136] = decodeString(-2836, -25182);
    cache[1137] = decodeString(-2835, -29142);
    cache[1138] = decodeString(-2834, -22949);
    cache[1139] = decodeString(-2833, -22856);
    cache[1140] = decodeString(-2840, -17871);
    cache[1141] = decodeString(-2839, 8824);
    cache[1142] = decodeString(-2838, -16559);
    cache[1143] = decodeString(-2837, 4725);
    cache[1144] = decodeString(-2844, -6358);
    cache[1145] = decodeString(-2843, -26965);
    cache[1146] = decodeString(-2842, 26382);
    cache[1147] = decodeString(-2841, -8812);
    cache[1148] = decodeString(-2848, -15625);
    cache[1149] = decodeString(-2847, 21053);
    cache[1150] = decodeString(-2846, -19531);
    cache[1151] = decodeString(-2845, -5949);
    cache[1152] = decodeString(-3044, -19132);
    cache[1153] = decodeString(-3043, -21239);
    cache[1154] = decodeString(-3042, 30874);
    cache[1155] = decodeString(-3041, 30020);
    cache[1156] = decodeString(-3048, 17112);
    cache[1157] = decodeString(-3047, -29675);
    cache[1158] = decodeString(-3046, 19342);
    cache[1159] = decodeString(-3045, -8037);
    cache[1160] = decodeString(-3052, 27075);
    cache[1161] = decodeString(-3051, -27897);
    cache[1162] = decodeString(-3050, -18009);
    cache[1163] = decodeString(-3049, 1198);
    cache[1164] = decodeString(-3056, 2945);
    cache[1165] = decodeString(-3055, 20590);
    cache[1166] = decodeString(-3054, 9102);
    cache[1167] = decodeString(-3053, -8151);
    cache[1168] = decodeString(-3060, 16314);
    cache[1169] = decodeString(-3059, 1595);
    cache[1170] = decodeString(-3058, -13983);
    cache[1171] = decodeString(-3057, -31505);
    cache[1172] = decodeString(-3064, 26482);
    cache[1173] = decodeString(-3063, 12514);
    cache[1174] = decodeString(-3062, -23337);
    cache[1175] = decodeString(-3061, 2429);
    cache[1176] = decodeString(-3068, 15466);
    cache[1177] = decodeString(-3067, -14334);
    cache[1178] = decodeString(-3066, -10550);
    cache[1179] = decodeString(-3065, -28142);
    cache[1180] = decodeString(-3072, -12897);
    cache[1181] = decodeString(-3071, 21795);
    cache[1182] = decodeString(-3070, 9708);
    cache[1183] = decodeString(-3069, -23952);
    cache[1184] = decodeString(-3012, 5668);
    cache[1185] = decodeString(-3011, -16923);
    cache[1186] = decodeString(-3010, 17068);
    cache[1187] = decodeString(-3009, -19804);
    cache[1188] = decodeString(-3016, 18947);
    cache[1189] = decodeString(-3015, -12812);
    cache[1190] = decodeString(-3014, 29999);
    cache[1191] = decodeString(-3013, -10481);
    cache[1192] = decodeString(-3020, 12468);
    cache[1193] = decodeString(-3019, -29174);
    cache[1194] = decodeString(-3018, -32204);
    cache[1195] = decodeString(-3017, 27188);
    cache[1196] = decodeString(-3024, -31559);
    cache[1197] = decodeString(-3023, 7794);
    cache[1198] = decodeString(-3022, -28491);
    cache[1199] = decodeString(-3021, 16556);
    cache[1200] = decodeString(-3028, 26008);
    cache[1201] = decodeString(-3027, -22389);
    cache[1202] = decodeString(-3026, -1551);
    cache[1203] = decodeString(-3025, 29834);
    cache[1204] = decodeString(-3032, -11401);
    cache[1205] = decodeString(-3031, -18783);
    cache[1206] = decodeString(-3030, -15604);
    cache[1207] = decodeString(-3029, -28257);
    cache[1208] = decodeString(-3036, -15953);
    cache[1209] = decodeString(-3035, -26612);
    cache[1210] = decodeString(-3034, 18489);
    cache[1211] = decodeString(-3033, 8196);
    cache[1212] = decodeString(-3040, 3786);
    cache[1213] = decodeString(-3039, 17728);
    cache[1214] = decodeString(-3038, 9796);
    cache[1215] = decodeString(-3037, 22971);
    cache[1216] = decodeString(-2980, 4541);
    cache[1217] = decodeString(-2979, -14205);
    cache[1218] = decodeString(-2978, -14206);
    cache[1219] = decodeString(-2977, -32500);
    cache[1220] = decodeString(-2984, 9796);
    cache[1221] = decodeString(-2983, 22684);
    cache[1222] = decodeString(-2982, -9051);
    cache[1223] = decodeString(-2981, -25868);
    cache[1224] = decodeString(-2988, 9773);
    cache[1225] = decodeString(-2987, -6469);
    cache[1226] = decodeString(-2986, 30940);
    cache[1227] = decodeString(-2985, 13041);
    cache[1228] = decodeString(-2992, 32419);
    cache[1229] = decodeString(-2991, 16195);
    cache[1230] = decodeString(-2990, -23244);
    cache[1231] = decodeString(-2989, -12873);
    cache[1232] = decodeString(-2996, 4053);
    cache[1233] = decodeString(-2995, 21011);
    cache[1234] = decodeString(-2994, 17929);
    // The last class-literal slot is float.class at 1235. It sets the minimum length of
    // decryptedStrings at 1236.
    cache[1235] = float.class;decryptedStrings[1235] = decodeString(-2993, 3271);
    cache[1236] = decodeString(-3000, -29599);
    cache[1237] = decodeString(-2999, 5353);
    cache[1238] = decodeString(-2998, -15368);
    cache[1239] = decodeString(-2997, -13703);
    cache[1240] = decodeString(-3004, 22366);
    cache[1241] = decodeString(-3003, -765);
    cache[1242] = decodeString(-3002, 4191);
    cache[1243] = decodeString(-3001, -1810);
    cache[1244] = decodeString(-3008, 778);
    cache[1245] = decodeString(-3007, -18421);
    cache[1246] = decodeString(-3006, 23758);
    cache[1247] = decodeString(-3005, 5025);
    cache[1248] = decodeString(-2948, 17322);
    cache[1249] = decodeString(-2947, 31039);
    cache[1250] = decodeString(-2946, 30332);
    cache[1251] = decodeString(-2945, 30768);
    cache[1252] = decodeString(-2952, -24212);
    cache[1253] = decodeString(-2951, -26674);
    cache[1254] = decodeString(-2950, 21664);
    cache[1255] = decodeString(-2949, -9158);
    cache[1256] = decodeString(-2956, 8175);
    cache[1257] = decodeString(-2955, -22494);
    cache[1258] = decodeString(-2954, -8279);
    cache[1259] = decodeString(-2953, -11551);
    cache[1260] = decodeString(-2960, -261);
    cache[1261] = decodeString(-2959, -14530);
    cache[1262] = decodeString(-2958, -27764);
    cache[1263] = decodeString(-2957, -17879);
    cache[1264] = decodeString(-2964, 32239);
    cache[1265] = decodeString(-2963, 3955);
    cache[1266] = decodeString(-2962, 11111);
    cache[1267] = decodeString(-2961, 11152);
    cache[1268] = decodeString(-2968, 12122);
    cache[1269] = decodeString(-2967, -31327);
    cache[1270] = decodeString(-2966, 12696);
    cache[1271] = decodeString(-2965, 9456);
    cache[1272] = decodeString(-2972, -28211);
    cache[1273] = decodeString(-2971, 12582);
    cache[1274] = decodeString(-2970, -7778);
    cache[1275] = decodeString(-2969, 19566);
    cache[1276] = decodeString(-2976, 11479);
    cache[1277] = decodeString(-2975, 15264);
    cache[1278] = decodeString(-2974, -6773);
    cache[1279] = decodeString(-2973, -16657);
    cache[1280] = decodeString(-2660, -17313);
    cache[1281] = decodeString(-2659, 8512);
    cache[1282] = decodeString(-2658, -15842);
    cache[1283] = decodeString(-2657, 29282);
    cache[1284] = decodeString(-2664, -8730);
    cache[1285] = decodeString(-2663, -20833);
    cache[1286] = decodeString(-2662, -6552);
    cache[1287] = decodeString(-2661, -17859);
    cache[1288] = decodeString(-2668, 5892);
    cache[1289] = decodeString(-2667, -23147);
    cache[1290] = decodeString(-2666, -11446);
    cache[1291] = decodeString(-2665, 1449);
    cache[1292] = decodeString(-2672, -32715);
    cache[1293] = decodeString(-2671, -26081);
    cache[1294] = decodeString(-2670, -11918);
    cache[1295] = decodeString(-2669, -23202);
    cache[1296] = decodeString(-2676, 22302);
    cache[1297] = decodeString(-2675, 27862);
    cache[1298] = decodeString(-2674, -17525);
    cache[1299] = decodeString(-2673, -10385);
    cache[1300] = decodeString(-2680, 519);
    cache[1301] = decodeString(-2679, 22877);
    cache[1302] = decodeString(-2678, 76);
    cache[1303] = decodeString(-2677, -19253);
    cache[1304] = decodeString(-2684, 18622);
    cache[1305] = decodeString(-2683, 26183);
    cache[1306] = decodeString(-2682, -804);
    cache[1307] = decodeString(-2681, -23763);
    cache[1308] = decodeString(-2688, -8859);
    cache[1309] = decodeString(-2687, -26881);
    cache[1310] = decodeString(-2686, 28577);
    cache[1311] = decodeString(-2685, -8827);
    cache[1312] = decodeString(-2628, 3680);
    cache[1313] = decodeString(-2627, -30112);
    cache[1314] = decodeString(-2626, -2524);
    cache[1315] = decodeString(-2625, 20717);
    cache[1316] = decodeString(-2632, 7386);
    cache[1317] = decodeString(-2631, 13670);
    cache[1318] = decodeString(-2630, 20939);
    cache[1319] = decodeString(-2629, -12141);
    cache[1320] = decodeString(-2636, 11282);
    cache[1321] = decodeString(-2635, 14817);
    cache[1322] = decodeString(-2634, 2662);
    cache[1323] = decodeString(-2633, 8399);
    cache[1324] = decodeString(-2640, -13597);
    cache[1325] = decodeString(-2639, -12080);
    cache[1326] = decodeString(-2638, 31687);
    cache[1327] = decodeString(-2637, -32477);
    cache[1328] = decodeString(-2644, -15066);
    cache[1329] = decodeString(-2643, 4397);
    cache[1330] = decodeString(-2642, -27820);
    cache[1331] = decodeString(-2641, -7565);
    cache[1332] = decodeString(-2648, -25865);
    cache[1333] = decodeString(-2647, 1050);
    cache[1334] = decodeString(-2646, -4586);
    cache[1335] = decodeString(-2645, 28987);
    cache[1336] = decodeString(-2652, -13177);
    cache[1337] = decodeString(-2651, 29524);
    cache[1338] = decodeString(-2650, 10874);
    cache[1339] = decodeString(-2649, 19130);
    cache[1340] = decodeString(-2656, -8874);
    cache[1341] = decodeString(-2655, -5341);
    cache[1342] = decodeString(-2654, -1464);
    cache[1343] = decodeString(-2653, 9329);
    cache[1344] = decodeString(-2596, -18471);
    cache[1345] = decodeString(-2595, -14315);
    cache[1346] = decodeString(-2594, -6288);
    cache[1347] = decodeString(-2593, 21801);
    cache[1348] = decodeString(-2600, 32566);
    cache[1349] = decodeString(-2599, 22805);
    cache[1350] = decodeString(-2598, -1693);
    cache[1351] = decodeString(-2597, 27922);
    cache[1352] = decodeString(-2604, 1854);
    cache[1353] = decodeString(-2603, 18585);
    cache[1354] = decodeString(-2602, 1350);
    cache[1355] = decodeString(-2601, 11981);
    cache[1356] = decodeString(-2608, -9164);
    cache[1357] = decodeString(-2607, 2894);
    cache[1358] = decodeString(-2606, 20019);
    cache[1359] = decodeString(-2605, 23683);
    cache[1360] = decodeString(-2612, 20194);
    cache[1361] = decodeString(-2611, -17486);
    cache[1362] = decodeString(-2610, 1795);
    cache[1363] = decodeString(-2609, 22462);
    cache[1364] = decodeString(-2616, 27406);
    cache[1365] = decodeString(-2615, 15645);
    cache[1366] = decodeString(-2614, -1289);
    cache[1367] = decodeString(-2613, 17455);
    cache[1368] = decodeString(-2620, -18216);
    cache[1369] = decodeString(-2619, -13795);
    cache[1370] = decodeString(-2618, 27406);
    cache[1371] = decodeString(-2617, 2221);
    cache[1372] = decodeString(-2624, 4215);
    cache[1373] = decodeString(-2623, -17922);
    cache[1374] = decodeString(-2622, -7960);
    cache[1375] = decodeString(-2621, -31089);
    cache[1376] = decodeString(-2564, 18949);
    cache[1377] = decodeString(-2563, -25109);
    cache[1378] = decodeString(-2562, -1963);
    cache[1379] = decodeString(-2561, 17209);
    cache[1380] = decodeString(-2568, -22112);
    cache[1381] = decodeString(-2567, -4471);
    cache[1382] = decodeString(-2566, 1306);
    cache[1383] = decodeString(-2565, -10789);
    cache[1384] = decodeString(-2572, -13675);
    cache[1385] = decodeString(-2571, -24105);
    cache[1386] = decodeString(-2570, 20629);
    cache[1387] = decodeString(-2569, -27760);
    cache[1388] = decodeString(-2576, 4268);
    cache[1389] = decodeString(-2575, -19121);
    cache[1390] = decodeString(-2574, 3380);
    cache[1391] = decodeString(-2573, 30192);
    cache[1392] = decodeString(-2580, -29522);
    cache[1393] = decodeString(-2579, 17565);
    cache[1394] = decodeString(-2578, -1343);
    cache[1395] = decodeString(-2577, 1074);
    cache[1396] = decodeString(-2584, -12198);
    cache[1397] = decodeString(-2583, 8912);
    cache[1398] = decodeString(-2582, -9151);
    cache[1399] = decodeString(-2581, 31001);
    cache[1400] = decodeString(-2588, 9434);
    cache[1401] = decodeString(-2587, -1093);
    cache[1402] = decodeString(-2586, 24261);
    cache[1403] = decodeString(-2585, -10818);
    cache[1404] = decodeString(-2592, -32034);
    cache[1405] = decodeString(-2591, -7305);
    cache[1406] = decodeString(-2590, 29666);
    cache[1407] = decodeString(-2589, 22569);
    cache[1408] = decodeString(-2788, 31834);
    cache[1409] = decodeString(-2787, 10836);
    cache[1410] = decodeString(-2786, -5462);
    cache[1411] = decodeString(-2785, -170);
    cache[1412] = decodeString(-2792, 3613);
    cache[1413] = decodeString(-2791, -30771);
    cache[1414] = decodeString(-2790, 15719);
    cache[1415] = decodeString(-2789, 2023);
    cache[1416] = decodeString(-2796, 8315);
    cache[1417] = decodeString(-2795, 17877);
    cache[1418] = decodeString(-2794, -411);
    cache[1419] = decodeString(-2793, 613);
    cache[1420] = decodeString(-2800, -28385);
    cache[1421] = decodeString(-2799, 2250);
    cache[1422] = decodeString(-2798, -15108);
    cache[1423] = decodeString(-2797, -4883);
    cache[1424] = decodeString(-2804, 9219);
    cache[1425] = decodeString(-2803, 14664);
    cache[1426] = decodeString(-2802, 23272);
    cache[1427] = decodeString(-2801, 27539);
    cache[1428] = decodeString(-2808, 24115);
    cache[1429] = decodeString(-2807, 11374);
    cache[1430] = decodeString(-2806, -3991);
    cache[1431] = decodeString(-2805, 18096);
    cache[1432] = decodeString(-2812, -25827);
    cache[1433] = decodeString(-2811, -32469);
    cache[1434] = decodeString(-2810, -26436);
    cache[1435] = decodeString(-2809, -24579);
    cache[1436] = decodeString(-2816, 9393);
    cache[1437] = decodeString(-2815, -12666);
    cache[1438] = decodeString(-2814, -30931);
    cache[1439] = decodeString(-2813, 32447);
    cache[1440] = decodeString(-2756, 13533);
    cache[1441] = decodeString(-2755, -2105);
    cache[1442] = decodeString(-2754, -17955);
    cache[1443] = decodeString(-2753, 8206);
    cache[1444] = decodeString(-2760, -6833);
    cache[1445] = decodeString(-2759, 2305);
    cache[1446] = decodeString(-2758, 19692);
    cache[1447] = decodeString(-2757, 4389);
    cache[1448] = decodeString(-2764, 750);
    cache[1449] = decodeString(-2763, -32410);
    cache[1450] = decodeString(-2762, 27234);
    cache[1451] = decodeString(-2761, 29379);
    cache[1452] = decodeString(-2768, -15686);
    cache[1453] = decodeString(-2767, 18856);
    cache[1454] = decodeString(-2766, -26651);
    cache[1455] = decodeString(-2765, -13777);
    cache[1456] = decodeString(-2772, 30957);
    cache[1457] = decodeString(-2771, 1009);
    cache[1458] = decodeString(-2770, 29719);
    cache[1459] = decodeString(-2769, -795);
    cache[1460] = decodeString(-2776, 30112);
    cache[1461] = decodeString(-2775, -1145);
    cache[1462] = decodeString(-2774, 29987);
    cache[1463] = decodeString(-2773, -31494);
    cache[1464] = decodeString(-2780, -9666);
    cache[1465] = decodeString(-2779, -14532);
    cache[1466] = decodeString(-2778, 30677);
    cache[1467] = decodeString(-2777, 10257);
    cache[1468] = decodeString(-2784, 20934);
    cache[1469] = decodeString(-2783, -26272);
    cache[1470] = decodeString(-2782, -7429);
    cache[1471] = decodeString(-2781, 6954);
    cache[1472] = decodeString(-2724, 18686);
    cache[1473] = decodeString(-2723, 23870);
    cache[1474] = decodeString(-2722, -4464);
    cache[1475] = decodeString(-2721, -21853);
    cache[1476] = decodeString(-2728, 19182);
    cache[1477] = decodeString(-2727, -30640);
    cache[1478] = decodeString(-2726, 19825);
    cache[1479] = decodeString(-2725, 26261);
    cache[1480] = decodeString(-2732, -6884);
    cache[1481] = decodeString(-2731, -10439);
    cache[1482] = decodeString(-2730, -31563);
    cache[1483] = decodeString(-2729, -31829);
    cache[1484] = decodeString(-2736, -18690);
    cache[1485] = decodeString(-2735, 14257);
    cache[1486] = decodeString(-2734, -4039);
    cache[1487] = decodeString(-2733, 16594);
    cache[1488] = decodeString(-2740, 10026);
    cache[1489] = decodeString(-2739, 13985);
    cache[1490] = decodeString(-2738, -27765);
    cache[1491] = decodeString(-2737, 24288);
    cache[1492] = decodeString(-2744, -21355);
    cache[1493] = decodeString(-2743, 30171);
    cache[1494] = decodeString(-2742, 19464);
    cache[1495] = decodeString(-2741, -28549);
    cache[1496] = decodeString(-2748, 3100);
    cache[1497] = decodeString(-2747, -10240);
    cache[1498] = decodeString(-2746, 24823);
    cache[1499] = decodeString(-2745, -22456);
    cache[1500] = decodeString(-2752, 28490);
    cache[1501] = decodeString(-2751, 1629);
    cache[1502] = decodeString(-2750, -25045);
    cache[1503] = decodeString(-2749, 27666);
    cache[1504] = decodeString(-2692, -21752);
    cache[1505] = decodeString(-2691, 19488);
    cache[1506] = decodeString(-2690, -4566);
    cache[1507] = decodeString(-2689, 934);
    cache[1508] = decodeString(-2696, 21795);
    cache[1509] = decodeString(-2695, -25195);
    cache[1510] = decodeString(-2694, 28122);
    cache[1511] = decodeString(-2693, -9194);
    cache[1512] = decodeString(-2700, -14096);
    cache[1513] = decodeString(-2699, -19228);
    cache[1514] = decodeString(-2698, 29199);
    cache[1515] = decodeString(-2697, -2300);
    cache[1516] = decodeString(-2704, -16928);
    cache[1517] = decodeString(-2703, 3326);
    cache[1518] = decodeString(-2702, -21497);
    cache[1519] = decodeString(-2701, 27451);
    cache[1520] = decodeString(-2708, 24894);
    cache[1521] = decodeString(-2707, -17927);
    cache[1522] = decodeString(-2706, 11027);
    cache[1523] = decodeString(-2705, 24071);
    cache[1524] = decodeString(-2712, 19778);
    cache[1525] = decodeString(-2711, 17288);
    cache[1526] = decodeString(-2710, -5020);
    cache[1527] = decodeString(-2709, 25479);
    cache[1528] = decodeString(-2716, 28266);
    cache[1529] = decodeString(-2715, -13521);
    cache[1530] = decodeString(-2714, 11389);
    cache[1531] = decodeString(-2713, -11264);
    cache[1532] = decodeString(-2720, -13386);
    cache[1533] = decodeString(-2719, 16563);
    cache[1534] = decodeString(-2718, -16889);
    cache[1535] = decodeString(-2717, -13972);
    cache[1536] = decodeString(-2404, -11612);
    cache[1537] = decodeString(-2403, 10024);
    cache[1538] = decodeString(-2402, -24136);
    cache[1539] = decodeString(-2401, 28973);
    cache[1540] = decodeString(-2408, -5189);
    cache[1541] = decodeString(-2407, 15204);
    cache[1542] = decodeString(-2406, -1889);
    cache[1543] = decodeString(-2405, 28652);
    cache[1544] = decodeString(-2412, -31809);
    cache[1545] = decodeString(-2411, 22308);
    cache[1546] = decodeString(-2410, 23304);
    cache[1547] = decodeString(-2409, 22826);
    cache[1548] = decodeString(-2416, 4368);
    cache[1549] = decodeString(-2415, 254);
    cache[1550] = decodeString(-2414, 14301);
    cache[1551] = decodeString(-2413, -16263);
    cache[1552] = decodeString(-2420, -18201);
    cache[1553] = decodeString(-2419, 8207);
    cache[1554] = decodeString(-2418, 20288);
    cache[1555] = decodeString(-2417, -22387);
    cache[1556] = decodeString(-2424, 25063);
    cache[1557] = decodeString(-2423, -4627);
    cache[1558] = decodeString(-2422, -1104);
    cache[1559] = decodeString(-2421, -8216);
    cache[1560] = decodeString(-2428, -1205);
    cache[1561] = decodeString(-2427, -14362);
    cache[1562] = decodeString(-2426, 13114);
    cache[1563] = decodeString(-2425, 28333);
    cache[1564] = decodeString(-2432, 27311);
    cache[1565] = decodeString(-2431, 8118);
    cache[1566] = decodeString(-2430, 15468);
    cache[1567] = decodeString(-2429, 6789);
    cache[1568] = decodeString(-2372, -27650);
    cache[1569] = decodeString(-2371, -25760);
    cache[1570] = decodeString(-2370, -1097);
    cache[1571] = decodeString(-2369, 7013);
    cache[1572] = decodeString(-2376, -11388);
    cache[1573] = decodeString(-2375, -19133);
    cache[1574] = decodeString(-2374, -20871);
    cache[1575] = decodeString(-2373, 18069);
    cache[1576] = decodeString(-2380, 11826);
    cache[1577] = decodeString(-2379, 11667);
    cache[1578] = decodeString(-2378, 26518);
    cache[1579] = decodeString(-2377, -17004);
    cache[1580] = decodeString(-2384, -5226);
    cache[1581] = decodeString(-2383, -14748);
    cache[1582] = decodeString(-2382, -2859);
    cache[1583] = decodeString(-2381, -14052);
    cache[1584] = decodeString(-2388, 22545);
    cache[1585] = decodeString(-2387, -27640);
    cache[1586] = decodeString(-2386, -1157);
    cache[1587] = decodeString(-2385, -15241);
    cache[1588] = decodeString(-2392, -10533);
    cache[1589] = decodeString(-2391, 20165);
    cache[1590] = decodeString(-2390, 15719);
    cache[1591] = decodeString(-2389, -9946);
    cache[1592] = decodeString(-2396, -28823);
    cache[1593] = decodeString(-2395, 20966);
    cache[1594] = decodeString(-2394, -10737);
    cache[1595] = decodeString(-2393, 29795);
    cache[1596] = decodeString(-2400, -24919);
    cache[1597] = decodeString(-2399, 2998);
    cache[1598] = decodeString(-2398, -20836);
    cache[1599] = decodeString(-2397, 18151);
    cache[1600] = decodeString(-2340, 26663);
    cache[1601] = decodeString(-2339, -4990);
    cache[1602] = decodeString(-2338, 19115);
    cache[1603] = decodeString(-2337, -11491);
    cache[1604] = decodeString(-2344, 25929);
    cache[1605] = decodeString(-2343, -5353);
    cache[1606] = decodeString(-2342, 14652);
    cache[1607] = decodeString(-2341, 9464);
    cache[1608] = decodeString(-2348, 13240);
    cache[1609] = decodeString(-2347, 17529);
    cache[1610] = decodeString(-2346, -27032);
    cache[1611] = decodeString(-2345, 17741);
    cache[1612] = decodeString(-2352, 8450);
    cache[1613] = decodeString(-2351, -6143);
    cache[1614] = decodeString(-2350, 20541);
    cache[1615] = decodeString(-2349, 530);
    cache[1616] = decodeString(-2356, -30969);
    cache[1617] = decodeString(-2355, -32438);
    cache[1618] = decodeString(-2354, 674);
    cache[1619] = decodeString(-2353, 22795);
    cache[1620] = decodeString(-2360, 23844);
    cache[1621] = decodeString(-2359, 28367);
    cache[1622] = decodeString(-2358, 25527);
    cache[1623] = decodeString(-2357, 1728);
    cache[1624] = decodeString(-2364, 9505);
    cache[1625] = decodeString(-2363, 272);
    cache[1626] = decodeString(-2362, -14038);
    cache[1627] = decodeString(-2361, 8778);
    cache[1628] = decodeString(-2368, -25454);
    cache[1629] = decodeString(-2367, 32113);
    cache[1630] = decodeString(-2366, -27487);
    cache[1631] = decodeString(-2365, -20106);
    cache[1632] = decodeString(-2308, -26243);
    cache[1633] = decodeString(-2307, 2086);
    cache[1634] = decodeString(-2306, 4919);
    cache[1635] = decodeString(-2305, -19718);
    cache[1636] = decodeString(-2312, -17062);
    cache[1637] = decodeString(-2311, -1526);
    cache[1638] = decodeString(-2310, 30342);
    cache[1639] = decodeString(-2309, 1235);
    cache[1640] = decodeString(-2316, 11495);
    cache[1641] = decodeString(-2315, -29861);
    cache[1642] = decodeString(-2314, -27078);
    cache[1643] = decodeString(-2313, -28872);
    cache[1644] = decodeString(-2320, 25152);
    cache[1645] = decodeString(-2319, -13759);
    cache[1646] = decodeString(-2318, 27890);
    cache[1647] = decodeString(-2317, -28826);
    cache[1648] = decodeString(-2324, 11936);
    cache[1649] = decodeString(-2323, 22754);
    cache[1650] = decodeString(-2322, -18042);
    cache[1651] = decodeString(-2321, 19218);
    cache[1652] = decodeString(-2328, 29545);
    cache[1653] = decodeString(-2327, 13864);
    cache[1654] = decodeString(-2326, -17911);
    cache[1655] = decodeString(-2325, 12978);
    cache[1656] = decodeString(-2332, 25603);
    cache[1657] = decodeString(-2331, -24987);
    cache[1658] = decodeString(-2330, -3078);
    cache[1659] = decodeString(-2329, -29798);
    cache[1660] = decodeString(-2336, 9613);
    cache[1661] = decodeString(-2335, -12319);
    cache[1662] = decodeString(-2334, 22134);
    cache[1663] = decodeString(-2333, 3514);
    cache[1664] = decodeString(-2532, 26364);
    cache[1665] = decodeString(-2531, 29383);
    cache[1666] = decodeString(-2530, 3160);
    cache[1667] = decodeString(-2529, -16689);
    cache[1668] = decodeString(-2536, -13837);
    cache[1669] = decodeString(-2535, 26606);
    cache[1670] = decodeString(-2534, 20984);
    cache[1671] = decodeString(-2533, 29402);
    cache[1672] = decodeString(-2540, 28777);
    cache[1673] = decodeString(-2539, -1661);
    cache[1674] = decodeString(-2538, 6321);
    cache[1675] = decodeString(-2537, 4716);
    cache[1676] = decodeString(-2544, -25980);
    cache[1677] = decodeString(-2543, -7726);
    cache[1678] = decodeString(-2542, 30548);
    cache[1679] = decodeString(-2541, -13094);
    cache[1680] = decodeString(-2548, 25225);
    cache[1681] = decodeString(-2547, -8081);
    cache[1682] = decodeString(-2546, 172);
    cache[1683] = decodeString(-2545, -18681);
    cache[1684] = decodeString(-2552, -16624);
    cache[1685] = decodeString(-2551, -357);
    cache[1686] = decodeString(-2550, -8293);
    cache[1687] = decodeString(-2549, -18645);
    cache[1688] = decodeString(-2556, 26249);
    cache[1689] = decodeString(-2555, -2378);
    cache[1690] = decodeString(-2554, 23299);
    cache[1691] = decodeString(-2553, -3484);
    cache[1692] = decodeString(-2560, -18646);
    cache[1693] = decodeString(-2559, -15423);
    cache[1694] = decodeString(-2558, 28743);
    cache[1695] = decodeString(-2557, 21605);
    cache[1696] = decodeString(-2500, -25588);
    cache[1697] = decodeString(-2499, 4001);
    cache[1698] = decodeString(-2498, -5262);
    cache[1699] = decodeString(-2497, -20215);
    cache[1700] = decodeString(-2504, 12132);
    cache[1701] = decodeString(-2503, 2917);
    cache[1702] = decodeString(-2502, 30537);
    cache[1703] = decodeString(-2501, 24921);
    cache[1704] = decodeString(-2508, 29914);
    cache[1705] = decodeString(-2507, -2879);
    cache[1706] = decodeString(-2506, 21592);
    cache[1707] = decodeString(-2505, -11840);
    cache[1708] = decodeString(-2512, -17756);
    cache[1709] = decodeString(-2511, 26015);
    cache[1710] = decodeString(-2510, -30446);
    cache[1711] = decodeString(-2509, 22);
    cache[1712] = decodeString(-2516, 31821);
    cache[1713] = decodeString(-2515, -23534);
    cache[1714] = decodeString(-2514, 20976);
    cache[1715] = decodeString(-2513, 11764);
    cache[1716] = decodeString(-2520, -6906);
    cache[1717] = decodeString(-2519, -2993);
    cache[1718] = decodeString(-2518, 5109);
    cache[1719] = decodeString(-2517, -24425);
    cache[1720] = decodeString(-2524, 6189);
    cache[1721] = decodeString(-2523, 7443);
    cache[1722] = decodeString(-2522, -2015);
    cache[1723] = decodeString(-2521, -7118);
    cache[1724] = decodeString(-2528, 19947);
    cache[1725] = decodeString(-2527, -8998);
    cache[1726] = decodeString(-2526, -26175);
    cache[1727] = decodeString(-2525, -25605);
    cache[1728] = decodeString(-2468, 10123);
    cache[1729] = decodeString(-2467, 14844);
    cache[1730] = decodeString(-2466, 16074);
    cache[1731] = decodeString(-2465, 32505);
    cache[1732] = decodeString(-2472, 7267);
    cache[1733] = decodeString(-2471, -7216);
    cache[1734] = decodeString(-2470, -25283);
    cache[1735] = decodeString(-2469, -24212);
    cache[1736] = decodeString(-2476, -1836);
    cache[1737] = decodeString(-2475, -14915);
    cache[1738] = decodeString(-2474, -16797);
    cache[1739] = decodeString(-2473, 21262);
    cache[1740] = decodeString(-2480, 5904);
    cache[1741] = decodeString(-2479, 21664);
    cache[1742] = decodeString(-2478, 8694);
    cache[1743] = decodeString(-2477, -3884);
    cache[1744] = decodeString(-2484, 24726);
    cache[1745] = decodeString(-2483, -13685);
    cache[1746] = decodeString(-2482, 796);
    cache[1747] = decodeString(-2481, 8467);
    cache[1748] = decodeString(-2488, 9519);
    cache[1749] = decodeString(-2487, 8045);
    cache[1750] = decodeString(-2486, 28740);
    cache[1751] = decodeString(-2485, 17380);
    cache[1752] = decodeString(-2492, 11626);
    cache[1753] = decodeString(-2491, -412);
    cache[1754] = decodeString(-2490, 27065);
    cache[1755] = decodeString(-2489, 30378);
    cache[1756] = decodeString(-2496, -13469);
    cache[1757] = decodeString(-2495, -31035);
    cache[1758] = decodeString(-2494, -631);
    cache[1759] = decodeString(-2493, -9269);
    cache[1760] = decodeString(-2436, 18163);
    cache[1761] = decodeString(-2435, 21716);
    cache[1762] = decodeString(-2434, 6247);
    cache[1763] = decodeString(-2433, 6018);
    cache[1764] = decodeString(-2440, 7294);
    cache[1765] = decodeString(-2439, 17165);
    cache[1766] = decodeString(-2438, -10426);
    cache[1767] = decodeString(-2437, -22855);
    cache[1768] = decodeString(-2444, 32367);
    cache[1769] = decodeString(-2443, -16236);
    cache[1770] = decodeString(-2442, 4748);
    cache[1771] = decodeString(-2441, 20756);
    cache[1772] = decodeString(-2448, -13622);
    cache[1773] = decodeString(-2447, 17336);
    cache[1774] = decodeString(-2446, -20170);
    cache[1775] = decodeString(-2445, 28023);
    cache[1776] = decodeString(-2452, 30080);
    cache[1777] = decodeString(-2451, -17190);
    cache[1778] = decodeString(-2450, 3422);
    cache[1779] = decodeString(-2449, 19422);
    cache[1780] = decodeString(-2456, 15487);
    cache[1781] = decodeString(-2455, -16139);
    cache[1782] = decodeString(-2454, 28475);
    cache[1783] = decodeString(-2453, 15444);
    cache[1784] = decodeString(-2460, 11034);
    cache[1785] = decodeString(-2459, 18359);
    cache[1786] = decodeString(-2458, 16811);
    cache[1787] = decodeString(-2457, -13278);
    cache[1788] = decodeString(-2464, -11914);
    cache[1789] = decodeString(-2463, 4148);
    cache[1790] = decodeString(-2462, 30646);
    cache[1791] = decodeString(-2461, -18585);
    cache[1792] = decodeString(-2148, -20132);
    cache[1793] = decodeString(-2147, -9369);
    cache[1794] = decodeString(-2146, 4711);
    cache[1795] = decodeString(-2145, -7316);
    cache[1796] = decodeString(-2152, -1665);
    cache[1797] = decodeString(-2151, -3778);
    cache[1798] = decodeString(-2150, 13948);
    cache[1799] = decodeString(-2149, -22907);
    cache[1800] = decodeString(-2156, 5844);
    cache[1801] = decodeString(-2155, -12715);
    cache[1802] = decodeString(-2154, -18487);
    cache[1803] = decodeString(-2153, -25688);
    cache[1804] = decodeString(-2160, 23934);
    cache[1805] = decodeString(-2159, 22203);
    cache[1806] = decodeString(-2158, -26985);
    cache[1807] = decodeString(-2157, -3434);
    cache[1808] = decodeString(-2164, 31826);
    cache[1809] = decodeString(-2163, 24261);
    cache[1810] = decodeString(-2162, -14255);
    cache[1811] = decodeString(-2161, 30027);
    cache[1812] = decodeString(-2168, -14392);
    cache[1813] = decodeString(-2167, 22498);
    cache[1814] = decodeString(-2166, -6385);
    cache[1815] = decodeString(-2165, 31635);
    cache[1816] = decodeString(-2172, -3749);
    cache[1817] = decodeString(-2171, -19801);
    cache[1818] = decodeString(-2170, 6605);
    cache[1819] = decodeString(-2169, -29681);
    cache[1820] = decodeString(-2176, -14458);
    cache[1821] = decodeString(-2175, -25729);
    cache[1822] = decodeString(-2174, -29088);
    cache[1823] = decodeString(-2173, -27272);
    cache[1824] = decodeString(-2116, -23546);
    cache[1825] = decodeString(-2115, 18615);
    cache[1826] = decodeString(-2114, -23131);
    cache[1827] = decodeString(-2113, -31969);
    cache[1828] = decodeString(-2120, -31371);
    cache[1829] = decodeString(-2119, -28491);
    cache[1830] = decodeString(-2118, -14103);
    cache[1831] = decodeString(-2117, 1538);
    cache[1832] = decodeString(-2124, -31550);
    cache[1833] = decodeString(-2123, -16359);
    cache[1834] = decodeString(-2122, 28397);
    cache[1835] = decodeString(-2121, 14197);
    cache[1836] = decodeString(-2128, -5627);
    cache[1837] = decodeString(-2127, 15899);
    cache[1838] = decodeString(-2126, -19824);
    cache[1839] = decodeString(-2125, 3107);
    cache[1840] = decodeString(-2132, -8743);
    cache[1841] = decodeString(-2131, -5916);
    cache[1842] = decodeString(-2130, 17350);
    cache[1843] = decodeString(-2129, 28715);
    cache[1844] = decodeString(-2136, -11975);
    cache[1845] = decodeString(-2135, -15541);
    cache[1846] = decodeString(-2134, 16232);
    cache[1847] = decodeString(-2133, -27812);
    cache[1848] = decodeString(-2140, -21043);
    cache[1849] = decodeString(-2139, 23674);
    cache[1850] = decodeString(-2138, -2794);
    cache[1851] = decodeString(-2137, -14870);
    cache[1852] = decodeString(-2144, -23889);
    cache[1853] = decodeString(-2143, -11202);
    cache[1854] = decodeString(-2142, 1365);
    cache[1855] = decodeString(-2141, -13444);
    cache[1856] = decodeString(-2084, -15639);
    cache[1857] = decodeString(-2083, 5181);
    cache[1858] = decodeString(-2082, -27413);
    cache[1859] = decodeString(-2081, 22650);
    cache[1860] = decodeString(-2088, 25730);
    cache[1861] = decodeString(-2087, -14904);
    cache[1862] = decodeString(-2086, 29507);
    cache[1863] = decodeString(-2085, 20010);
    cache[1864] = decodeString(-2092, -11383);
    cache[1865] = decodeString(-2091, -147);
    cache[1866] = decodeString(-2090, -12784);
    cache[1867] = decodeString(-2089, -7945);
    cache[1868] = decodeString(-2096, 21263);
    cache[1869] = decodeString(-2095, -8944);
    cache[1870] = decodeString(-2094, -2145);
    cache[1871] = decodeString(-2093, -898);
    cache[1872] = decodeString(-2100, 7691);
    cache[1873] = decodeString(-2099, -8510);
    cache[1874] = decodeString(-2098, -6420);
    cache[1875] = decodeString(-2097, 1826);
    cache[1876] = decodeString(-2104, -31272);
    cache[1877] = decodeString(-2103, -2595);
    cache[1878] = decodeString(-2102, 28796);
    cache[1879] = decodeString(-2101, -26115);
    cache[1880] = decodeString(-2108, 15969);
    cache[1881] = decodeString(-2107, 21798);
    cache[1882] = decodeString(-2106, 6946);
    cache[1883] = decodeString(-2105, -13228);
    cache[1884] = decodeString(-2112, -31898);
    cache[1885] = decodeString(-2111, -22262);
    cache[1886] = decodeString(-2110, 29168);
    cache[1887] = decodeString(-2109, -13625);
    cache[1888] = decodeString(-2052, 6501);
    cache[1889] = decodeString(-2051, -17524);
    cache[1890] = decodeString(-2050, 2054);
    cache[1891] = decodeString(-2049, -8022);
    cache[1892] = decodeString(-2056, 4621);
    cache[1893] = decodeString(-2055, 28243);
    cache[1894] = decodeString(-2054, 16831);
    cache[1895] = decodeString(-2053, 22010);
    cache[1896] = decodeString(-2060, 4261);
    cache[1897] = decodeString(-2059, 4566);
    cache[1898] = decodeString(-2058, 29671);
    cache[1899] = decodeString(-2057, 14193);
    cache[1900] = decodeString(-2064, 9091);
    cache[1901] = decodeString(-2063, -7473);
    cache[1902] = decodeString(-2062, 3016);
    cache[1903] = decodeString(-2061, -15933);
    cache[1904] = decodeString(-2068, 31169);
    cache[1905] = decodeString(-2067, 15671);
    cache[1906] = decodeString(-2066, -24085);
    cache[1907] = decodeString(-2065, -21944);
    cache[1908] = decodeString(-2072, 16214);
    cache[1909] = decodeString(-2071, -12660);
    cache[1910] = decodeString(-2070, 14676);
    cache[1911] = decodeString(-2069, -2622);
    cache[1912] = decodeString(-2076, 32502);
    cache[1913] = decodeString(-2075, 31122);
    cache[1914] = decodeString(-2074, 16919);
    cache[1915] = decodeString(-2073, 6181);
    cache[1916] = decodeString(-2080, -7763);
    cache[1917] = decodeString(-2079, 30654);
    cache[1918] = decodeString(-2078, 24744);
    cache[1919] = decodeString(-2077, 11631);
    cache[1920] = decodeString(-2276, 17155);
    cache[1921] = decodeString(-2275, -26393);
    cache[1922] = decodeString(-2274, -19498);
    cache[1923] = decodeString(-2273, -26485);
    cache[1924] = decodeString(-2280, -28986);
    cache[1925] = decodeString(-2279, -16867);
    cache[1926] = decodeString(-2278, -14817);
    cache[1927] = decodeString(-2277, -24063);
    cache[1928] = decodeString(-2284, 20650);
    cache[1929] = decodeString(-2283, -23109);
    cache[1930] = decodeString(-2282, 31105);
    cache[1931] = decodeString(-2281, -16229);
    cache[1932] = decodeString(-2288, -19924);
    cache[1933] = decodeString(-2287, -30773);
    cache[1934] = decodeString(-2286, 26506);
    cache[1935] = decodeString(-2285, 19316);
    cache[1936] = decodeString(-2292, -3868);
    cache[1937] = decodeString(-2291, -7435);
    cache[1938] = decodeString(-2290, -8103);
    cache[1939] = decodeString(-2289, 7637);
    cache[1940] = decodeString(-2296, -13806);
    cache[1941] = decodeString(-2295, -16132);
    cache[1942] = decodeString(-2294, 9445);
    cache[1943] = decodeString(-2293, -8176);
    cache[1944] = decodeString(-2300, 14791);
    cache[1945] = decodeString(-2299, -31722);
    cache[1946] = decodeString(-2298, 29503);
    cache[1947] = decodeString(-2297, -9400);
    cache[1948] = decodeString(-2304, -17340);
    cache[1949] = decodeString(-2303, 7827);
    cache[1950] = decodeString(-2302, 24931);
    cache[1951] = decodeString(-2301, 19136);
    cache[1952] = decodeString(-2244, 4295);
    cache[1953] = decodeString(-2243, 1023);
    cache[1954] = decodeString(-2242, -1160);
    cache[1955] = decodeString(-2241, 7754);
    cache[1956] = decodeString(-2248, 18887);
    cache[1957] = decodeString(-2247, 10528);
    cache[1958] = decodeString(-2246, -755);
    cache[1959] = decodeString(-2245, -21587);
    cache[1960] = decodeString(-2252, 25051);
    cache[1961] = decodeString(-2251, 27439);
    cache[1962] = decodeString(-2250, 13099);
    cache[1963] = decodeString(-2249, 5784);
    cache[1964] = decodeString(-2256, -2536);
    cache[1965] = decodeString(-2255, -11386);
    cache[1966] = decodeString(-2254, -26899);
    cache[1967] = decodeString(-2253, 32198);
    cache[1968] = decodeString(-2260, 12425);
    cache[1969] = decodeString(-2259, 31930);
    cache[1970] = decodeString(-2258, 29831);
    cache[1971] = decodeString(-2257, 29216);
    cache[1972] = decodeString(-2264, -28653);
    cache[1973] = decodeString(-2263, -11436);
    cache[1974] = decodeString(-2262, -31961);
    cache[1975] = decodeString(-2261, 16093);
    cache[1976] = decodeString(-2268, 6837);
    cache[1977] = decodeString(-2267, -14933);
    cache[1978] = decodeString(-2266, 31787);
    cache[1979] = decodeString(-2265, -8240);
    cache[1980] = decodeString(-2272, -7688);
    cache[1981] = decodeString(-2271, -19494);
    cache[1982] = decodeString(-2270, 20760);
    cache[1983] = decodeString(-2269, 24384);
    cache[1984] = decodeString(-2212, -32308);
    cache[1985] = decodeString(-2211, -1964);
    cache[1986] = decodeString(-2210, 4172);
    cache[1987] = decodeString(-2209, 16618);
    cache[1988] = decodeString(-2216, -10593);
    cache[1989] = decodeString(-2215, -8901);
    cache[1990] = decodeString(-2214, 5526);
    cache[1991] = decodeString(-2213, -32481);
    cache[1992] = decodeString(-2220, -19725);
    cache[1993] = decodeString(-2219, -31154);
    cache[1994] = decodeString(-2218, 26600);
    cache[1995] = decodeString(-2217, -1851);
    cache[1996] = decodeString(-2224, 2186);
    cache[1997] = decodeString(-2223, -13745);
    cache[1998] = decodeString(-2222, 3634);
    cache[1999] = decodeString(-2221, -29338);
    cache[2000] = decodeString(-2228, 15534);
    cache[2001] = decodeString(-2227, -29335);
    cache[2002] = decodeString(-2226, -9652);
    cache[2003] = decodeString(-2225, 24037);
    cache[2004] = decodeString(-2232, 25741);
    cache[2005] = decodeString(-2231, -19172);
    cache[2006] = decodeString(-2230, 10975);
    cache[2007] = decodeString(-2229, -25013);
    cache[2008] = decodeString(-2236, 25956);
    cache[2009] = decodeString(-2235, 20332);
    cache[2010] = decodeString(-2234, -28915);
    cache[2011] = decodeString(-2233, 11746);
    cache[2012] = decodeString(-2240, 7386);
    cache[2013] = decodeString(-2239, -26827);
    cache[2014] = decodeString(-2238, 2515);
    cache[2015] = decodeString(-2237, 2826);
    cache[2016] = decodeString(-2180, 12121);
    cache[2017] = decodeString(-2179, 10730);
    cache[2018] = decodeString(-2178, 10792);
    cache[2019] = decodeString(-2177, -28583);
    cache[2020] = decodeString(-2184, 19172);
    cache[2021] = decodeString(-2183, 17161);
    cache[2022] = decodeString(-2182, 21900);
    cache[2023] = decodeString(-2181, -4512);
    cache[2024] = decodeString(-2188, 19468);
    cache[2025] = decodeString(-2187, -349);
    cache[2026] = decodeString(-2186, -9689);
    cache[2027] = decodeString(-2185, 17252);
    cache[2028] = decodeString(-2192, -11703);
    cache[2029] = decodeString(-2191, 6519);
    cache[2030] = decodeString(-2190, -24803);
    cache[2031] = decodeString(-2189, -2880);
    cache[2032] = decodeString(-2196, -25699);
    cache[2033] = decodeString(-2195, 27977);
    cache[2034] = decodeString(-2194, 1599);
    cache[2035] = decodeString(-2193, 17758);
    cache[2036] = decodeString(-2200, 13155);
    cache[2037] = decodeString(-2199, 23211);
    cache[2038] = decodeString(-2198, -2247);
    cache[2039] = decodeString(-2197, -246);
    cache[2040] = decodeString(-2204, 29213);
    cache[2041] = decodeString(-2203, 16745);
    cache[2042] = decodeString(-2202, 21367);
    cache[2043] = decodeString(-2201, 2534);
    cache[2044] = decodeString(-2208, -30575);
    cache[2045] = decodeString(-2207, -2302);
    cache[2046] = decodeString(-2206, -11386);
    cache[2047] = decodeString(-2205, -6081);
    cache[2048] = decodeString(-1892, 25490);
    cache[2049] = decodeString(-1891, -23908);
    cache[2050] = decodeString(-1890, -12653);
    cache[2051] = decodeString(-1889, 3741);
    cache[2052] = decodeString(-1896, -3783);
    cache[2053] = decodeString(-1895, -27705);
    cache[2054] = decodeString(-1894, 24946);
    cache[2055] = decodeString(-1893, 4893);
    cache[2056] = decodeString(-1900, -29646);
    cache[2057] = decodeString(-1899, -5320);
    cache[2058] = decodeString(-1898, 5840);
    cache[2059] = decodeString(-1897, -25325);
    cache[2060] = decodeString(-1904, 31353);
    cache[2061] = decodeString(-1903, 4066);
    cache[2062] = decodeString(-1902, -7369);
    cache[2063] = decodeString(-1901, 4616);
    cache[2064] = decodeString(-1908, 23816);
    cache[2065] = decodeString(-1907, -5177);
    cache[2066] = decodeString(-1906, -26533);
    cache[2067] = decodeString(-1905, 10265);
    cache[2068] = decodeString(-1912, 30294);
    cache[2069] = decodeString(-1911, 25688);
    cache[2070] = decodeString(-1910, 6966);
    cache[2071] = decodeString(-1909, -18724);
    cache[2072] = decodeString(-1916, -19907);
    cache[2073] = decodeString(-1915, 18560);
    cache[2074] = decodeString(-1914, 15468);
    cache[2075] = decodeString(-1913, 16155);
    cache[2076] = decodeString(-1920, 25394);
    cache[2077] = decodeString(-1919, 6870);
    cache[2078] = decodeString(-1918, -1822);
    cache[2079] = decodeString(-1917, 17312);
    cache[2080] = decodeString(-1860, 14407);
    cache[2081] = decodeString(-1859, 18254);
    cache[2082] = decodeString(-1858, 6663);
    cache[2083] = decodeString(-1857, 798);
    cache[2084] = decodeString(-1864, -14849);
    cache[2085] = decodeString(-1863, -26273);
    cache[2086] = decodeString(-1862, 12021);
    cache[2087] = decodeString(-1861, 609);
    cache[2088] = decodeString(-1868, -18459);
    cache[2089] = decodeString(-1867, 23916);
    cache[2090] = decodeString(-1866, -270);
    cache[2091] = decodeString(-1865, -8735);
    cache[2092] = decodeString(-1872, 2773);
    cache[2093] = decodeString(-1871, -20072);
    cache[2094] = decodeString(-1870, -23296);
    cache[2095] = decodeString(-1869, -26116);
    cache[2096] = decodeString(-1876, -19249);
    cache[2097] = decodeString(-1875, 13463);
    cache[2098] = decodeString(-1874, -29129);
    cache[2099] = decodeString(-1873, 26571);
    cache[2100] = decodeString(-1880, 26108);
    cache[2101] = decodeString(-1879, 18550);
    cache[2102] = decodeString(-1878, -6793);
    cache[2103] = decodeString(-1877, -826);
    cache[2104] = decodeString(-1884, -27528);
    cache[2105] = decodeString(-1883, -4314);
    cache[2106] = decodeString(-1882, 910);
    cache[2107] = decodeString(-1881, 30495);
    cache[2108] = decodeString(-1888, 23450);
    cache[2109] = decodeString(-1887, 9534);
    cache[2110] = decodeString(-1886, -32656);
    cache[2111] = decodeString(-1885, -17913);
    cache[2112] = decodeString(-1828, 20299);
    cache[2113] = decodeString(-1827, 25375);
    cache[2114] = decodeString(-1826, -31327);
    cache[2115] = decodeString(-1825, -24885);
    cache[2116] = decodeString(-1832, 5968);
    cache[2117] = decodeString(-1831, 18509);
    cache[2118] = decodeString(-1830, 15052);
    cache[2119] = decodeString(-1829, -19038);
    cache[2120] = decodeString(-1836, -12853);
    cache[2121] = decodeString(-1835, 6818);
    cache[2122] = decodeString(-1834, 4701);
    cache[2123] = decodeString(-1833, -5124);
    cache[2124] = decodeString(-1840, 22301);
    cache[2125] = decodeString(-1839, -13966);
    cache[2126] = decodeString(-1838, 32627);
    cache[2127] = decodeString(-1837, 27426);
    cache[2128] = decodeString(-1844, 21637);
    cache[2129] = decodeString(-1843, -10792);
    cache[2130] = decodeString(-1842, -30294);
    cache[2131] = decodeString(-1841, 13747);
    cache[2132] = decodeString(-1848, -8848);
    cache[2133] = decodeString(-1847, -3146);
    cache[2134] = decodeString(-1846, -24775);
    cache[2135] = decodeString(-1845, 19708);
    cache[2136] = decodeString(-1852, -17545);
    cache[2137] = decodeString(-1851, 13414);
    cache[2138] = decodeString(-1850, -26175);
    cache[2139] = decodeString(-1849, 2054);
    cache[2140] = decodeString(-1856, 32087);
    cache[2141] = decodeString(-1855, 26395);
    cache[2142] = decodeString(-1854, 24853);
    cache[2143] = decodeString(-1853, -23378);
    cache[2144] = decodeString(-1796, 22430);
    cache[2145] = decodeString(-1795, 26588);
    cache[2146] = decodeString(-1794, -4821);
    cache[2147] = decodeString(-1793, -11915);
    cache[2148] = decodeString(-1800, -6765);
    cache[2149] = decodeString(-1799, -6383);
    cache[2150] = decodeString(-1798, 8909);
    cache[2151] = decodeString(-1797, -29336);
    cache[2152] = decodeString(-1804, 23154);
    cache[2153] = decodeString(-1803, -10136);
    cache[2154] = decodeString(-1802, -19970);
    cache[2155] = decodeString(-1801, 20203);
    cache[2156] = decodeString(-1808, 9135);
    cache[2157] = decodeString(-1807, 10201);
    cache[2158] = decodeString(-1806, -24684);
    cache[2159] = decodeString(-1805, -8344);
    cache[2160] = decodeString(-1812, 7485);
    cache[2161] = decodeString(-1811, 10417);
    cache[2162] = decodeString(-1810, -3976);
    cache[2163] = decodeString(-1809, -30064);
    cache[2164] = decodeString(-1816, -18576);
    cache[2165] = decodeString(-1815, -16651);
    cache[2166] = decodeString(-1814, -10821);
    cache[2167] = decodeString(-1813, -23601);
    cache[2168] = decodeString(-1820, 29359);
    cache[2169] = decodeString(-1819, -8031);
    cache[2170] = decodeString(-1818, -27049);
    cache[2171] = decodeString(-1817, 16856);
    cache[2172] = decodeString(-1824, 20941);
    cache[2173] = decodeString(-1823, -943);
    cache[2174] = decodeString(-1822, -15188);
    cache[2175] = decodeString(-1821, -11577);
    cache[2176] = decodeString(-2020, -7440);
    cache[2177] = decodeString(-2019, -11120);
    cache[2178] = decodeString(-2018, 14255);
    cache[2179] = decodeString(-2017, 24913);
    cache[2180] = decodeString(-2024, -12110);
    cache[2181] = decodeString(-2023, 8340);
    cache[2182] = decodeString(-2022, -19800);
    cache[2183] = decodeString(-2021, -15412);
    cache[2184] = decodeString(-2028, -13193);
    cache[2185] = decodeString(-2027, -25156);
    cache[2186] = decodeString(-2026, 27761);
    cache[2187] = decodeString(-2025, -21287);
    cache[2188] = decodeString(-2032, 15930);
    cache[2189] = decodeString(-2031, 24344);
    cache[2190] = decodeString(-2030, -32510);
    cache[2191] = decodeString(-2029, -3662);
    cache[2192] = decodeString(-2036, 21735);
    cache[2193] = decodeString(-2035, -6892);
    cache[2194] = decodeString(-2034, 12274);
    cache[2195] = decodeString(-2033, -27889);
    cache[2196] = decodeString(-2040, -9803);
    cache[2197] = decodeString(-2039, 10058);
    cache[2198] = decodeString(-2038, 22035);
    cache[2199] = decodeString(-2037, -18577);
    cache[2200] = decodeString(-2044, -9593);
    cache[2201] = decodeString(-2043, 10777);
    cache[2202] = decodeString(-2042, -13622);
    cache[2203] = decodeString(-2041, 31113);
    cache[2204] = decodeString(-2048, 4318);
    cache[2205] = decodeString(-2047, 304);
    cache[2206] = decodeString(-2046, -15059);
    cache[2207] = decodeString(-2045, -8927);
    cache[2208] = decodeString(-1988, 27029);
    cache[2209] = decodeString(-1987, 24757);
    cache[2210] = decodeString(-1986, -30168);
    cache[2211] = decodeString(-1985, 17022);
    cache[2212] = decodeString(-1992, -19424);
    cache[2213] = decodeString(-1991, -21698);
    cache[2214] = decodeString(-1990, -22951);
    cache[2215] = decodeString(-1989, 20758);
    cache[2216] = decodeString(-1996, -1290);
    cache[2217] = decodeString(-1995, 294);
    cache[2218] = decodeString(-1994, -6309);
    cache[2219] = decodeString(-1993, -15699);
    cache[2220] = decodeString(-2000, -5506);
    cache[2221] = decodeString(-1999, -5158);
    cache[2222] = decodeString(-1998, -27264);
    cache[2223] = decodeString(-1997, -5660);
    cache[2224] = decodeString(-2004, -32574);
    cache[2225] = decodeString(-2003, 27420);
    cache[2226] = decodeString(-2002, -7136);
    cache[2227] = decodeString(-2001, -25892);
    cache[2228] = decodeString(-2008, 19225);
    cache[2229] = decodeString(-2007, 14311);
    cache[2230] = decodeString(-2006, 25142);
    cache[2231] = decodeString(-2005, -31987);
    cache[2232] = decodeString(-2012, -23185);
    cache[2233] = decodeString(-2011, 8195);
    cache[2234] = decodeString(-2010, -19144);
    cache[2235] = decodeString(-2009, -5827);
    cache[2236] = decodeString(-2016, 14231);
    cache[2237] = decodeString(-2015, -13672);
    cache[2238] = decodeString(-2014, -4932);
    cache[2239] = decodeString(-2013, 5963);
    cache[2240] = decodeString(-1956, -18796);
    cache[2241] = decodeString(-1955, 18398);
    cache[2242] = decodeString(-1954, 4878);
    cache[2243] = decodeString(-1953, 12838);
    cache[2244] = decodeString(-1960, 14640);
    cache[2245] = decodeString(-1959, 28285);
    cache[2246] = decodeString(-1958, 15418);
    cache[2247] = decodeString(-1957, 3231);
    cache[2248] = decodeString(-1964, -12626);
    cache[2249] = decodeString(-1963, -18190);
    cache[2250] = decodeString(-1962, 5453);
    cache[2251] = decodeString(-1961, 27471);
    cache[2252] = decodeString(-1968, -31465);
    cache[2253] = decodeString(-1967, -26887);
    cache[2254] = decodeString(-1966, 2714);
    cache[2255] = decodeString(-1965, 5202);
    cache[2256] = decodeString(-1972, 31873);
    cache[2257] = decodeString(-1971, -27374);
    cache[2258] = decodeString(-1970, 24574);
    cache[2259] = decodeString(-1969, -20165);
    cache[2260] = decodeString(-1976, 13000);
    cache[2261] = decodeString(-1975, -9828);
    // Index 2262 is the highest slot written. Slots from 2263 up to the array's length are never
    // assigned here.
    cache[2262] = decodeString(-1974, -6044);
  }

  /**
   * Holds a cache of decoded strings; fillCache writes one contiguous range of it.
   */

  // Fills a range of the cache with strings decoded from packed key pairs.
  private static void fillCache() {
    // This is the first slot this method writes; lower indices keep whatever value they already
    // held.
    cache[2263] = decodeString(-1973, 10014);
    cache[2264] = decodeString(-1980, 15549);
    cache[2265] = decodeString(-1979, -18954);
    cache[2266] = decodeString(-1978, -15388);
    cache[2267] = decodeString(-1977, 5808);
    cache[2268] = decodeString(-1984, 29558);
    cache[2269] = decodeString(-1983, -4826);
    cache[2270] = decodeString(-1982, -13216);
    cache[2271] = decodeString(-1981, 31552);
    cache[2272] = decodeString(-1924, 1727);
    cache[2273] = decodeString(-1923, -6476);
    cache[2274] = decodeString(-1922, 26035);
    cache[2275] = decodeString(-1921, 23843);
    cache[2276] = decodeString(-1928, 18929);
    cache[2277] = decodeString(-1927, 26575);
    cache[2278] = decodeString(-1926, -8399);
    cache[2279] = decodeString(-1925, -31183);
    cache[2280] = decodeString(-1932, -24240);
    cache[2281] = decodeString(-1931, -20260);
    cache[2282] = decodeString(-1930, 20689);
    cache[2283] = decodeString(-1929, 14624);
    cache[2284] = decodeString(-1936, -1758);
    cache[2285] = decodeString(-1935, 23200);
    cache[2286] = decodeString(-1934, 6752);
    cache[2287] = decodeString(-1933, 9697);
    cache[2288] = decodeString(-1940, 18024);
    cache[2289] = decodeString(-1939, 30526);
    cache[2290] = decodeString(-1938, 12525);
    cache[2291] = decodeString(-1937, -830);
    cache[2292] = decodeString(-1944, 1495);
    cache[2293] = decodeString(-1943, 11425);
    cache[2294] = decodeString(-1942, -889);
    cache[2295] = decodeString(-1941, -3225);
    cache[2296] = decodeString(-1948, 11512);
    cache[2297] = decodeString(-1947, -28177);
    cache[2298] = decodeString(-1946, 12301);
    cache[2299] = decodeString(-1945, -24718);
    cache[2300] = decodeString(-1952, 7212);
    cache[2301] = decodeString(-1951, -9584);
    cache[2302] = decodeString(-1950, -27982);
    cache[2303] = decodeString(-1949, -23939);
    cache[2304] = decodeString(-1636, 31618);
    cache[2305] = decodeString(-1635, -12552);
    cache[2306] = decodeString(-1634, -22419);
    cache[2307] = decodeString(-1633, -10528);
    cache[2308] = decodeString(-1640, 13991);
    cache[2309] = decodeString(-1639, 10294);
    cache[2310] = decodeString(-1638, 21219);
    cache[2311] = decodeString(-1637, -16838);
    cache[2312] = decodeString(-1644, 17841);
    cache[2313] = decodeString(-1643, -19955);
    cache[2314] = decodeString(-1642, -26944);
    cache[2315] = decodeString(-1641, -1720);
    cache[2316] = decodeString(-1648, 8763);
    cache[2317] = decodeString(-1647, 16225);
    cache[2318] = decodeString(-1646, -13930);
    cache[2319] = decodeString(-1645, -1349);
    cache[2320] = decodeString(-1652, 30213);
    cache[2321] = decodeString(-1651, 30299);
    cache[2322] = decodeString(-1650, -23744);
    cache[2323] = decodeString(-1649, 5277);
    cache[2324] = decodeString(-1656, 14263);
    cache[2325] = decodeString(-1655, 29080);
    cache[2326] = decodeString(-1654, 14788);
    cache[2327] = decodeString(-1653, 19930);
    cache[2328] = decodeString(-1660, 22738);
    cache[2329] = decodeString(-1659, -1907);
    cache[2330] = decodeString(-1658, -23518);
    cache[2331] = decodeString(-1657, 22530);
    cache[2332] = decodeString(-1664, 5771);
    cache[2333] = decodeString(-1663, 24208);
    cache[2334] = decodeString(-1662, -26672);
    cache[2335] = decodeString(-1661, -9297);
    cache[2336] = decodeString(-1604, 11358);
    cache[2337] = decodeString(-1603, -20158);
    cache[2338] = decodeString(-1602, -26608);
    cache[2339] = decodeString(-1601, -6937);
    cache[2340] = decodeString(-1608, 13409);
    cache[2341] = decodeString(-1607, 16213);
    cache[2342] = decodeString(-1606, 29472);
    cache[2343] = decodeString(-1605, -12094);
    cache[2344] = decodeString(-1612, 14539);
    cache[2345] = decodeString(-1611, 7745);
    cache[2346] = decodeString(-1610, -8178);
    cache[2347] = decodeString(-1609, -3823);
    cache[2348] = decodeString(-1616, -13265);
    cache[2349] = decodeString(-1615, -2669);
    cache[2350] = decodeString(-1614, 13030);
    cache[2351] = decodeString(-1613, -1649);
    cache[2352] = decodeString(-1620, 24944);
    cache[2353] = decodeString(-1619, -12363);
    cache[2354] = decodeString(-1618, -20121);
    cache[2355] = decodeString(-1617, -28177);
    cache[2356] = decodeString(-1624, 21658);
    cache[2357] = decodeString(-1623, -19408);
    cache[2358] = decodeString(-1622, 32289);
    cache[2359] = decodeString(-1621, 4607);
    cache[2360] = decodeString(-1628, 1963);
    cache[2361] = decodeString(-1627, -29460);
    cache[2362] = decodeString(-1626, -32239);
    cache[2363] = decodeString(-1625, 11725);
    cache[2364] = decodeString(-1632, 18570);
    cache[2365] = decodeString(-1631, -5780);
    cache[2366] = decodeString(-1630, 9015);
    cache[2367] = decodeString(-1629, -24973);
    cache[2368] = decodeString(-1572, 13719);
    cache[2369] = decodeString(-1571, -28022);
    cache[2370] = decodeString(-1570, -4460);
    cache[2371] = decodeString(-1569, 8030);
    cache[2372] = decodeString(-1576, 16286);
    cache[2373] = decodeString(-1575, -32217);
    cache[2374] = decodeString(-1574, 18747);
    cache[2375] = decodeString(-1573, 24141);
    cache[2376] = decodeString(-1580, 22081);
    cache[2377] = decodeString(-1579, 7807);
    cache[2378] = decodeString(-1578, -27464);
    cache[2379] = decodeString(-1577, -17311);
    cache[2380] = decodeString(-1584, -9434);
    cache[2381] = decodeString(-1583, -21522);
    cache[2382] = decodeString(-1582, 25927);
    cache[2383] = decodeString(-1581, -30512);
    cache[2384] = decodeString(-1588, 30419);
    cache[2385] = decodeString(-1587, 1398);
    cache[2386] = decodeString(-1586, -24508);
    cache[2387] = decodeString(-1585, -20642);
    cache[2388] = decodeString(-1592, 19975);
    cache[2389] = decodeString(-1591, 11114);
    cache[2390] = decodeString(-1590, 21427);
    cache[2391] = decodeString(-1589, -5057);
    cache[2392] = decodeString(-1596, 26993);
    cache[2393] = decodeString(-1595, -12750);
    cache[2394] = decodeString(-1594, 25272);
    cache[2395] = decodeString(-1593, -2771);
    cache[2396] = decodeString(-1600, 9557);
    cache[2397] = decodeString(-1599, 30727);
    cache[2398] = decodeString(-1598, -16586);
    cache[2399] = decodeString(-1597, -511);
    cache[2400] = decodeString(-1540, -32335);
    cache[2401] = decodeString(-1539, -5745);
    cache[2402] = decodeString(-1538, 27995);
    cache[2403] = decodeString(-1537, -30591);
    cache[2404] = decodeString(-1544, 3854);
    cache[2405] = decodeString(-1543, -25846);
    cache[2406] = decodeString(-1542, 7555);
    cache[2407] = decodeString(-1541, -13155);
    cache[2408] = decodeString(-1548, 7326);
    cache[2409] = decodeString(-1547, 17230);
    cache[2410] = decodeString(-1546, 32570);
    cache[2411] = decodeString(-1545, -21821);
    cache[2412] = decodeString(-1552, 9609);
    cache[2413] = decodeString(-1551, 28300);
    cache[2414] = decodeString(-1550, 8023);
    cache[2415] = decodeString(-1549, -30999);
    cache[2416] = decodeString(-1556, 24248);
    cache[2417] = decodeString(-1555, 23527);
    cache[2418] = decodeString(-1554, -2870);
    cache[2419] = decodeString(-1553, -7810);
    cache[2420] = decodeString(-1560, -32727);
    cache[2421] = decodeString(-1559, 29391);
    cache[2422] = decodeString(-1558, -10129);
    cache[2423] = decodeString(-1557, 5288);
    cache[2424] = decodeString(-1564, -17616);
    cache[2425] = decodeString(-1563, -11427);
    cache[2426] = decodeString(-1562, 18709);
    cache[2427] = decodeString(-1561, -21836);
    cache[2428] = decodeString(-1568, 562);
    cache[2429] = decodeString(-1567, -19923);
    cache[2430] = decodeString(-1566, 14331);
    cache[2431] = decodeString(-1565, -1093);
    cache[2432] = decodeString(-1764, -27169);
    cache[2433] = decodeString(-1763, 10171);
    cache[2434] = decodeString(-1762, -8858);
    cache[2435] = decodeString(-1761, -14276);
    cache[2436] = decodeString(-1768, -8156);
    cache[2437] = decodeString(-1767, -27478);
    cache[2438] = decodeString(-1766, 25477);
    cache[2439] = decodeString(-1765, 16685);
    cache[2440] = decodeString(-1772, 8621);
    cache[2441] = decodeString(-1771, 15605);
    cache[2442] = decodeString(-1770, -23081);
    cache[2443] = decodeString(-1769, -9445);
    cache[2444] = decodeString(-1776, 21483);
    cache[2445] = decodeString(-1775, 24022);
    cache[2446] = decodeString(-1774, 2869);
    cache[2447] = decodeString(-1773, -26291);
    cache[2448] = decodeString(-1780, -7408);
    cache[2449] = decodeString(-1779, -15824);
    cache[2450] = decodeString(-1778, 9344);
    cache[2451] = decodeString(-1777, 29018);
    cache[2452] = decodeString(-1784, -24316);
    cache[2453] = decodeString(-1783, -30372);
    cache[2454] = decodeString(-1782, 19592);
    cache[2455] = decodeString(-1781, 8393);
    cache[2456] = decodeString(-1788, 28591);
    cache[2457] = decodeString(-1787, 11568);
    cache[2458] = decodeString(-1786, 21220);
    cache[2459] = decodeString(-1785, 4098);
    cache[2460] = decodeString(-1792, 23622);
    cache[2461] = decodeString(-1791, 5365);
    cache[2462] = decodeString(-1790, 21624);
    cache[2463] = decodeString(-1789, -20569);
    cache[2464] = decodeString(-1732, -4854);
    cache[2465] = decodeString(-1731, -5481);
    cache[2466] = decodeString(-1730, 6820);
    cache[2467] = decodeString(-1729, 24258);
    cache[2468] = decodeString(-1736, -17629);
    cache[2469] = decodeString(-1735, 19186);
    cache[2470] = decodeString(-1734, 13279);
    cache[2471] = decodeString(-1733, -19257);
    cache[2472] = decodeString(-1740, 19356);
    cache[2473] = decodeString(-1739, -5851);
    cache[2474] = decodeString(-1738, -20094);
    cache[2475] = decodeString(-1737, -9753);
    cache[2476] = decodeString(-1744, 5445);
    cache[2477] = decodeString(-1743, -24272);
    cache[2478] = decodeString(-1742, -28444);
    cache[2479] = decodeString(-1741, 17232);
    cache[2480] = decodeString(-1748, 29928);
    cache[2481] = decodeString(-1747, 21417);
    cache[2482] = decodeString(-1746, -32239);
    cache[2483] = decodeString(-1745, -12129);
    cache[2484] = decodeString(-1752, -15419);
    cache[2485] = decodeString(-1751, -29661);
    cache[2486] = decodeString(-1750, -22813);
    cache[2487] = decodeString(-1749, 21231);
    cache[2488] = decodeString(-1756, 19941);
    cache[2489] = decodeString(-1755, -26372);
    cache[2490] = decodeString(-1754, 12321);
    cache[2491] = decodeString(-1753, 9542);
    cache[2492] = decodeString(-1760, 27576);
    cache[2493] = decodeString(-1759, -13879);
    cache[2494] = decodeString(-1758, -8598);
    cache[2495] = decodeString(-1757, -2481);
    cache[2496] = decodeString(-1700, 20172);
    cache[2497] = decodeString(-1699, 15475);
    cache[2498] = decodeString(-1698, 14648);
    cache[2499] = decodeString(-1697, 2642);
    cache[2500] = decodeString(-1704, 26076);
    cache[2501] = decodeString(-1703, -9760);
    cache[2502] = decodeString(-1702, -2751);
    cache[2503] = decodeString(-1701, 8501);
    cache[2504] = decodeString(-1708, 7465);
    cache[2505] = decodeString(-1707, -19222);
    cache[2506] = decodeString(-1706, 352);
    cache[2507] = decodeString(-1705, -29232);
    cache[2508] = decodeString(-1712, -22901);
    cache[2509] = decodeString(-1711, 17527);
    cache[2510] = decodeString(-1710, -30311);
    cache[2511] = decodeString(-1709, -10015);
    cache[2512] = decodeString(-1716, 11152);
    cache[2513] = decodeString(-1715, -1715);
    cache[2514] = decodeString(-1714, 4322);
    cache[2515] = decodeString(-1713, 18227);
    cache[2516] = decodeString(-1720, 25109);
    cache[2517] = decodeString(-1719, 30224);
    cache[2518] = decodeString(-1718, -8140);
    cache[2519] = decodeString(-1717, -10892);
    cache[2520] = decodeString(-1724, -18240);
    cache[2521] = decodeString(-1723, -331);
    cache[2522] = decodeString(-1722, 23085);
    cache[2523] = decodeString(-1721, -2748);
    cache[2524] = decodeString(-1728, -16430);
    cache[2525] = decodeString(-1727, -4645);
    cache[2526] = decodeString(-1726, 19506);
    cache[2527] = decodeString(-1725, -3196);
    cache[2528] = decodeString(-1668, -22528);
    cache[2529] = decodeString(-1667, -6160);
    cache[2530] = decodeString(-1666, 32198);
    cache[2531] = decodeString(-1665, 7148);
    cache[2532] = decodeString(-1672, -18997);
    cache[2533] = decodeString(-1671, -21741);
    cache[2534] = decodeString(-1670, 11673);
    cache[2535] = decodeString(-1669, -3283);
    cache[2536] = decodeString(-1676, -2598);
    cache[2537] = decodeString(-1675, -12443);
    cache[2538] = decodeString(-1674, 20467);
    cache[2539] = decodeString(-1673, 5673);
    cache[2540] = decodeString(-1680, -10575);
    cache[2541] = decodeString(-1679, 26342);
    cache[2542] = decodeString(-1678, -485);
    cache[2543] = decodeString(-1677, -27560);
    cache[2544] = decodeString(-1684, -30067);
    cache[2545] = decodeString(-1683, 13400);
    cache[2546] = decodeString(-1682, -16890);
    cache[2547] = decodeString(-1681, -2029);
    cache[2548] = decodeString(-1688, -32120);
    cache[2549] = decodeString(-1687, -21676);
    cache[2550] = decodeString(-1686, -7992);
    cache[2551] = decodeString(-1685, 11044);
    cache[2552] = decodeString(-1692, -25497);
    cache[2553] = decodeString(-1691, 26600);
    cache[2554] = decodeString(-1690, -13697);
    cache[2555] = decodeString(-1689, -1847);
    cache[2556] = decodeString(-1696, -30755);
    cache[2557] = decodeString(-1695, -13939);
    cache[2558] = decodeString(-1694, 31906);
    cache[2559] = decodeString(-1693, -11155);
    cache[2560] = decodeString(-1380, 30912);
    cache[2561] = decodeString(-1379, -13642);
    cache[2562] = decodeString(-1378, 6230);
    cache[2563] = decodeString(-1377, 31417);
    cache[2564] = decodeString(-1384, 2131);
    cache[2565] = decodeString(-1383, -8560);
    cache[2566] = decodeString(-1382, -26240);
    cache[2567] = decodeString(-1381, -17012);
    cache[2568] = decodeString(-1388, -17529);
    cache[2569] = decodeString(-1387, 25508);
    cache[2570] = decodeString(-1386, -13669);
    cache[2571] = decodeString(-1385, 30774);
    cache[2572] = decodeString(-1392, 16118);
    cache[2573] = decodeString(-1391, -3698);
    cache[2574] = decodeString(-1390, -18466);
    cache[2575] = decodeString(-1389, -25799);
    cache[2576] = decodeString(-1396, -18705);
    cache[2577] = decodeString(-1395, 25946);
    cache[2578] = decodeString(-1394, 24298);
    cache[2579] = decodeString(-1393, -6849);
    cache[2580] = decodeString(-1400, 32167);
    cache[2581] = decodeString(-1399, -27913);
    cache[2582] = decodeString(-1398, -23156);
    cache[2583] = decodeString(-1397, -23110);
    cache[2584] = decodeString(-1404, 28076);
    cache[2585] = decodeString(-1403, 17700);
    cache[2586] = decodeString(-1402, -23996);
    cache[2587] = decodeString(-1401, 32058);
    cache[2588] = decodeString(-1408, 5402);
    cache[2589] = decodeString(-1407, 5097);
    cache[2590] = decodeString(-1406, -23296);
    cache[2591] = decodeString(-1405, 14636);
    cache[2592] = decodeString(-1348, 11136);
    cache[2593] = decodeString(-1347, -23922);
    cache[2594] = decodeString(-1346, 17330);
    cache[2595] = decodeString(-1345, 29751);
    cache[2596] = decodeString(-1352, -7901);
    cache[2597] = decodeString(-1351, 22870);
    cache[2598] = decodeString(-1350, -8376);
    cache[2599] = decodeString(-1349, -29143);
    cache[2600] = decodeString(-1356, 19635);
    cache[2601] = decodeString(-1355, -3454);
    cache[2602] = decodeString(-1354, -28512);
    cache[2603] = decodeString(-1353, -5860);
    cache[2604] = decodeString(-1360, -354);
    cache[2605] = decodeString(-1359, -22785);
    cache[2606] = decodeString(-1358, -22766);
    cache[2607] = decodeString(-1357, -10532);
    cache[2608] = decodeString(-1364, 18517);
    cache[2609] = decodeString(-1363, -9191);
    cache[2610] = decodeString(-1362, -13508);
    cache[2611] = decodeString(-1361, -27846);
    cache[2612] = decodeString(-1368, 15738);
    cache[2613] = decodeString(-1367, -28730);
    cache[2614] = decodeString(-1366, -10391);
    cache[2615] = decodeString(-1365, -30717);
    cache[2616] = decodeString(-1372, -13800);
    cache[2617] = decodeString(-1371, 32274);
    cache[2618] = decodeString(-1370, 22416);
    cache[2619] = decodeString(-1369, -7703);
    cache[2620] = decodeString(-1376, -10665);
    cache[2621] = decodeString(-1375, 29008);
    cache[2622] = decodeString(-1374, -17777);
    cache[2623] = decodeString(-1373, -16991);
    cache[2624] = decodeString(-1316, -8853);
    cache[2625] = decodeString(-1315, 6587);
    cache[2626] = decodeString(-1314, -10191);
    cache[2627] = decodeString(-1313, -9797);
    cache[2628] = decodeString(-1320, -32606);
    cache[2629] = decodeString(-1319, -20824);
    cache[2630] = decodeString(-1318, 4569);
    cache[2631] = decodeString(-1317, 28119);
    cache[2632] = decodeString(-1324, -20569);
    cache[2633] = decodeString(-1323, -8755);
    cache[2634] = decodeString(-1322, 5627);
    cache[2635] = decodeString(-1321, -582);
    cache[2636] = decodeString(-1328, 3416);
    cache[2637] = decodeString(-1327, 17966);
    cache[2638] = decodeString(-1326, -6348);
    cache[2639] = decodeString(-1325, -3295);
    cache[2640] = decodeString(-1332, -10080);
    cache[2641] = decodeString(-1331, 31240);
    cache[2642] = decodeString(-1330, 21507);
    cache[2643] = decodeString(-1329, 2026);
    cache[2644] = decodeString(-1336, -14753);
    cache[2645] = decodeString(-1335, 3401);
    cache[2646] = decodeString(-1334, -23542);
    cache[2647] = decodeString(-1333, -11094);
    cache[2648] = decodeString(-1340, 3034);
    cache[2649] = decodeString(-1339, 2334);
    cache[2650] = decodeString(-1338, 394);
    cache[2651] = decodeString(-1337, -10616);
    cache[2652] = decodeString(-1344, -2035);
    cache[2653] = decodeString(-1343, -11514);
    cache[2654] = decodeString(-1342, -2007);
    cache[2655] = decodeString(-1341, -18316);
    cache[2656] = decodeString(-1284, 17149);
    cache[2657] = decodeString(-1283, -8858);
    cache[2658] = decodeString(-1282, -6261);
    cache[2659] = decodeString(-1281, 32334);
    cache[2660] = decodeString(-1288, -12906);
    cache[2661] = decodeString(-1287, -15571);
    cache[2662] = decodeString(-1286, -30237);
    cache[2663] = decodeString(-1285, 29688);
    cache[2664] = decodeString(-1292, 32458);
    cache[2665] = decodeString(-1291, 21943);
    cache[2666] = decodeString(-1290, -12407);
    cache[2667] = decodeString(-1289, -22729);
    cache[2668] = decodeString(-1296, 28530);
    cache[2669] = decodeString(-1295, -15541);
    cache[2670] = decodeString(-1294, 23885);
    cache[2671] = decodeString(-1293, 6894);
    cache[2672] = decodeString(-1300, -20283);
    cache[2673] = decodeString(-1299, -10180);
    cache[2674] = decodeString(-1298, 17130);
    cache[2675] = decodeString(-1297, 17397);
    cache[2676] = decodeString(-1304, -22336);
    cache[2677] = decodeString(-1303, 32687);
    cache[2678] = decodeString(-1302, -31891);
    cache[2679] = decodeString(-1301, -25202);
    cache[2680] = decodeString(-1308, 10275);
    cache[2681] = decodeString(-1307, 31253);
    cache[2682] = decodeString(-1306, 17523);
    cache[2683] = decodeString(-1305, -2613);
    cache[2684] = decodeString(-1312, 27642);
    cache[2685] = decodeString(-1311, -19033);
    cache[2686] = decodeString(-1310, 15288);
    cache[2687] = decodeString(-1309, -18227);
    cache[2688] = decodeString(-1508, 31867);
    cache[2689] = decodeString(-1507, -14308);
    cache[2690] = decodeString(-1506, 29644);
    cache[2691] = decodeString(-1505, -17001);
    cache[2692] = decodeString(-1512, 2981);
    cache[2693] = decodeString(-1511, -8851);
    cache[2694] = decodeString(-1510, -4800);
    cache[2695] = decodeString(-1509, 25498);
    cache[2696] = decodeString(-1516, -12946);
    cache[2697] = decodeString(-1515, 16997);
    cache[2698] = decodeString(-1514, -4807);
    cache[2699] = decodeString(-1513, 3980);
    cache[2700] = decodeString(-1520, -1875);
    cache[2701] = decodeString(-1519, 31938);
    cache[2702] = decodeString(-1518, 32074);
    cache[2703] = decodeString(-1517, -2);
    cache[2704] = decodeString(-1524, -10735);
    cache[2705] = decodeString(-1523, -23143);
    cache[2706] = decodeString(-1522, 20071);
    cache[2707] = decodeString(-1521, 29394);
    cache[2708] = decodeString(-1528, 26562);
    cache[2709] = decodeString(-1527, 22731);
    cache[2710] = decodeString(-1526, 5282);
    cache[2711] = decodeString(-1525, 7640);
    cache[2712] = decodeString(-1532, -24981);
    cache[2713] = decodeString(-1531, 4686);
    cache[2714] = decodeString(-1530, 31914);
    cache[2715] = decodeString(-1529, 32086);
    cache[2716] = decodeString(-1536, -14201);
    cache[2717] = decodeString(-1535, 6735);
    cache[2718] = decodeString(-1534, -22028);
    cache[2719] = decodeString(-1533, 27522);
    cache[2720] = decodeString(-1476, 11185);
    cache[2721] = decodeString(-1475, -18970);
    cache[2722] = decodeString(-1474, 30349);
    cache[2723] = decodeString(-1473, 8416);
    cache[2724] = decodeString(-1480, 4188);
    cache[2725] = decodeString(-1479, 15314);
    cache[2726] = decodeString(-1478, -17201);
    cache[2727] = decodeString(-1477, 8428);
    cache[2728] = decodeString(-1484, 2605);
    cache[2729] = decodeString(-1483, -1149);
    cache[2730] = decodeString(-1482, 25198);
    cache[2731] = decodeString(-1481, -18860);
    cache[2732] = decodeString(-1488, 27223);
    cache[2733] = decodeString(-1487, 12958);
    cache[2734] = decodeString(-1486, 15500);
    cache[2735] = decodeString(-1485, -2504);
    cache[2736] = decodeString(-1492, -31278);
    cache[2737] = decodeString(-1491, -10898);
    cache[2738] = decodeString(-1490, -1808);
    cache[2739] = decodeString(-1489, 20057);
    cache[2740] = decodeString(-1496, -2014);
    cache[2741] = decodeString(-1495, -207);
    cache[2742] = decodeString(-1494, 28816);
    cache[2743] = decodeString(-1493, -4934);
    cache[2744] = decodeString(-1500, -16642);
    cache[2745] = decodeString(-1499, -7335);
    cache[2746] = decodeString(-1498, 4798);
    cache[2747] = decodeString(-1497, 29111);
    cache[2748] = decodeString(-1504, -22476);
    cache[2749] = decodeString(-1503, -2229);
    cache[2750] = decodeString(-1502, -16939);
    cache[2751] = decodeString(-1501, -30581);
    cache[2752] = decodeString(-1444, 15004);
    cache[2753] = decodeString(-1443, 2865);
    cache[2754] = decodeString(-1442, -10271);
    cache[2755] = decodeString(-1441, -9801);
    cache[2756] = decodeString(-1448, -25885);
    cache[2757] = decodeString(-1447, -14402);
    cache[2758] = decodeString(-1446, -88);
    cache[2759] = decodeString(-1445, 23236);
    cache[2760] = decodeString(-1452, 19913);
    cache[2761] = decodeString(-1451, -31964);
    cache[2762] = decodeString(-1450, 15255);
    cache[2763] = decodeString(-1449, -9220);
    cache[2764] = decodeString(-1456, -29981);
    cache[2765] = decodeString(-1455, 18602);
    cache[2766] = decodeString(-1454, 30821);
    cache[2767] = decodeString(-1453, 25565);
    cache[2768] = decodeString(-1460, 2111);
    cache[2769] = decodeString(-1459, 8689);
    cache[2770] = decodeString(-1458, 14577);
    cache[2771] = decodeString(-1457, 25251);
    cache[2772] = decodeString(-1464, 22283);
    cache[2773] = decodeString(-1463, -27549);
    cache[2774] = decodeString(-1462, -14541);
    cache[2775] = decodeString(-1461, -10391);
    cache[2776] = decodeString(-1468, -10815);
    cache[2777] = decodeString(-1467, 8550);
    cache[2778] = decodeString(-1466, 5312);
    cache[2779] = decodeString(-1465, -24004);
    cache[2780] = decodeString(-1472, -29014);
    cache[2781] = decodeString(-1471, 8423);
    cache[2782] = decodeString(-1470, -2069);
    cache[2783] = decodeString(-1469, -6273);
    cache[2784] = decodeString(-1412, 18370);
    cache[2785] = decodeString(-1411, -10410);
    cache[2786] = decodeString(-1410, 11878);
    cache[2787] = decodeString(-1409, 13433);
    cache[2788] = decodeString(-1416, -7530);
    cache[2789] = decodeString(-1415, -18953);
    cache[2790] = decodeString(-1414, 20068);
    cache[2791] = decodeString(-1413, 26931);
    cache[2792] = decodeString(-1420, -10055);
    cache[2793] = decodeString(-1419, 1923);
    cache[2794] = decodeString(-1418, -32169);
    cache[2795] = decodeString(-1417, -12589);
    cache[2796] = decodeString(-1424, -25563);
    cache[2797] = decodeString(-1423, -12361);
    cache[2798] = decodeString(-1422, 19184);
    cache[2799] = decodeString(-1421, -3268);
    cache[2800] = decodeString(-1428, -5845);
    cache[2801] = decodeString(-1427, -25039);
    cache[2802] = decodeString(-1426, -17775);
    cache[2803] = decodeString(-1425, 6064);
    cache[2804] = decodeString(-1432, 11619);
    cache[2805] = decodeString(-1431, -1824);
    cache[2806] = decodeString(-1430, 19210);
    cache[2807] = decodeString(-1429, -29044);
    cache[2808] = decodeString(-1436, -8723);
    cache[2809] = decodeString(-1435, -18688);
    cache[2810] = decodeString(-1434, 17396);
    cache[2811] = decodeString(-1433, 8903);
    cache[2812] = decodeString(-1440, 12343);
    cache[2813] = decodeString(-1439, 8606);
    cache[2814] = decodeString(-1438, 28455);
    cache[2815] = decodeString(-1437, -8619);
    cache[2816] = decodeString(-1124, 14658);
    cache[2817] = decodeString(-1123, -5165);
    cache[2818] = decodeString(-1122, 27101);
    cache[2819] = decodeString(-1121, -23111);
    cache[2820] = decodeString(-1128, -31475);
    cache[2821] = decodeString(-1127, 28705);
    cache[2822] = decodeString(-1126, 19403);
    cache[2823] = decodeString(-1125, 30887);
    cache[2824] = decodeString(-1132, 9464);
    cache[2825] = decodeString(-1131, 15663);
    cache[2826] = decodeString(-1130, -11013);
    cache[2827] = decodeString(-1129, 2367);
    cache[2828] = decodeString(-1136, 24671);
    cache[2829] = decodeString(-1135, -10923);
    cache[2830] = decodeString(-1134, -31397);
    cache[2831] = decodeString(-1133, 2051);
    cache[2832] = decodeString(-1140, 11237);
    cache[2833] = decodeString(-1139, 22845);
    cache[2834] = decodeString(-1138, 17019);
    cache[2835] = decodeString(-1137, -23227);
    cache[2836] = decodeString(-1144, 6103);
    cache[2837] = decodeString(-1143, -29075);
    cache[2838] = decodeString(-1142, -15465);
    cache[2839] = decodeString(-1141, 1818);
    cache[2840] = decodeString(-1148, 24798);
    cache[2841] = decodeString(-1147, 16814);
    cache[2842] = decodeString(-1146, -2891);
    cache[2843] = decodeString(-1145, -30630);
    cache[2844] = decodeString(-1152, 28987);
    cache[2845] = decodeString(-1151, 4306);
    cache[2846] = decodeString(-1150, 30634);
    cache[2847] = decodeString(-1149, -21480);
    cache[2848] = decodeString(-1092, -24476);
    cache[2849] = decodeString(-1091, 9967);
    cache[2850] = decodeString(-1090, 13021);
    cache[2851] = decodeString(-1089, -4692);
    cache[2852] = decodeString(-1096, 6860);
    cache[2853] = decodeString(-1095, 25113);
    cache[2854] = decodeString(-1094, -2869);
    cache[2855] = decodeString(-1093, 5586);
    cache[2856] = decodeString(-1100, 17167);
    cache[2857] = decodeString(-1099, -29539);
    cache[2858] = decodeString(-1098, 12002);
    cache[2859] = decodeString(-1097, 5244);
    cache[2860] = decodeString(-1104, 28315);
    cache[2861] = decodeString(-1103, 22149);
    cache[2862] = decodeString(-1102, 14375);
    cache[2863] = decodeString(-1101, -7699);
    cache[2864] = decodeString(-1108, 8830);
    cache[2865] = decodeString(-1107, -21249);
    cache[2866] = decodeString(-1106, -19760);
    cache[2867] = decodeString(-1105, 15003);
    cache[2868] = decodeString(-1112, 30691);
    cache[2869] = decodeString(-1111, 29791);
    cache[2870] = decodeString(-1110, -20996);
    cache[2871] = decodeString(-1109, 14168);
    cache[2872] = decodeString(-1116, -12771);
    cache[2873] = decodeString(-1115, 30954);
    cache[2874] = decodeString(-1114, -24108);
    cache[2875] = decodeString(-1113, 16082);
    cache[2876] = decodeString(-1120, -14802);
    cache[2877] = decodeString(-1119, -25742);
    cache[2878] = decodeString(-1118, -7639);
    cache[2879] = decodeString(-1117, 16319);
    cache[2880] = decodeString(-1060, 9690);
    cache[2881] = decodeString(-1059, 87);
    cache[2882] = decodeString(-1058, 26058);
    cache[2883] = decodeString(-1057, -25649);
    cache[2884] = decodeString(-1064, 97);
    cache[2885] = decodeString(-1063, 14051);
    cache[2886] = decodeString(-1062, -25556);
    cache[2887] = decodeString(-1061, -11408);
    cache[2888] = decodeString(-1068, -6160);
    cache[2889] = decodeString(-1067, -24023);
    cache[2890] = decodeString(-1066, 25977);
    cache[2891] = decodeString(-1065, -28290);
    cache[2892] = decodeString(-1072, 7413);
    cache[2893] = decodeString(-1071, 26630);
    cache[2894] = decodeString(-1070, -28614);
    cache[2895] = decodeString(-1069, -14754);
    cache[2896] = decodeString(-1076, -2218);
    cache[2897] = decodeString(-1075, -29609);
    cache[2898] = decodeString(-1074, -10816);
    cache[2899] = decodeString(-1073, 30454);
    cache[2900] = decodeString(-1080, 20055);
    cache[2901] = decodeString(-1079, -24288);
    cache[2902] = decodeString(-1078, -21798);
    cache[2903] = decodeString(-1077, 11167);
    cache[2904] = decodeString(-1084, -15149);
    cache[2905] = decodeString(-1083, -30868);
    cache[2906] = decodeString(-1082, -9308);
    cache[2907] = decodeString(-1081, 9711);
    cache[2908] = decodeString(-1088, 20878);
    cache[2909] = decodeString(-1087, -16804);
    cache[2910] = decodeString(-1086, -8850);
    cache[2911] = decodeString(-1085, -17481);
    cache[2912] = decodeString(-1028, 8924);
    cache[2913] = decodeString(-1027, -21877);
    cache[2914] = decodeString(-1026, 25);
    cache[2915] = decodeString(-1025, -5824);
    cache[2916] = decodeString(-1032, -20521);
    cache[2917] = decodeString(-1031, 2237);
    cache[2918] = decodeString(-1030, -26580);
    cache[2919] = decodeString(-1029, 21901);
    cache[2920] = decodeString(-1036, 4175);
    cache[2921] = decodeString(-1035, 9573);
    cache[2922] = decodeString(-1034, -16531);
    cache[2923] = decodeString(-1033, 385);
    cache[2924] = decodeString(-1040, 27100);
    cache[2925] = decodeString(-1039, 23971);
    cache[2926] = decodeString(-1038, -20763);
    cache[2927] = decodeString(-1037, 19486);
    cache[2928] = decodeString(-1044, 30691);
    cache[2929] = decodeString(-1043, 19363);
    cache[2930] = decodeString(-1042, -12595);
    cache[2931] = decodeString(-1041, 30406);
    cache[2932] = decodeString(-1048, 10193);
    cache[2933] = decodeString(-1047, 1195);
    cache[2934] = decodeString(-1046, 32451);
    cache[2935] = decodeString(-1045, -21042);
    cache[2936] = decodeString(-1052, 17743);
    cache[2937] = decodeString(-1051, 13656);
    cache[2938] = decodeString(-1050, 11482);
    cache[2939] = decodeString(-1049, 31879);
    cache[2940] = decodeString(-1056, 21555);
    cache[2941] = decodeString(-1055, 10837);
    cache[2942] = decodeString(-1054, -31070);
    cache[2943] = decodeString(-1053, 5998);
    cache[2944] = decodeString(-1252, 16450);
    cache[2945] = decodeString(-1251, 2590);
    cache[2946] = decodeString(-1250, 3457);
    cache[2947] = decodeString(-1249, -5741);
    cache[2948] = decodeString(-1256, -21065);
    cache[2949] = decodeString(-1255, 19178);
    cache[2950] = decodeString(-1254, 22913);
    cache[2951] = decodeString(-1253, 1908);
    cache[2952] = decodeString(-1260, -4794);
    cache[2953] = decodeString(-1259, -8010);
    cache[2954] = decodeString(-1258, -5340);
    cache[2955] = decodeString(-1257, 24201);
    cache[2956] = decodeString(-1264, 12447);
    cache[2957] = decodeString(-1263, 16074);
    cache[2958] = decodeString(-1262, -17888);
    cache[2959] = decodeString(-1261, -25073);
    cache[2960] = decodeString(-1268, -27862);
    cache[2961] = decodeString(-1267, -6210);
    cache[2962] = decodeString(-1266, 22470);
    cache[2963] = decodeString(-1265, -4394);
    cache[2964] = decodeString(-1272, -25622);
    cache[2965] = decodeString(-1271, -29697);
    cache[2966] = decodeString(-1270, 1675);
    cache[2967] = decodeString(-1269, -17313);
    cache[2968] = decodeString(-1276, -16323);
    cache[2969] = decodeString(-1275, 19896);
    cache[2970] = decodeString(-1274, 17360);
    cache[2971] = decodeString(-1273, -16193);
    cache[2972] = decodeString(-1280, -10279);
    cache[2973] = decodeString(-1279, 28656);
    cache[2974] = decodeString(-1278, 28537);
    cache[2975] = decodeString(-1277, -21289);
    cache[2976] = decodeString(-1220, 32007);
    cache[2977] = decodeString(-1219, -31551);
    cache[2978] = decodeString(-1218, 178);
    cache[2979] = decodeString(-1217, -27534);
    cache[2980] = decodeString(-1224, -10372);
    cache[2981] = decodeString(-1223, -10836);
    cache[2982] = decodeString(-1222, -25736);
    cache[2983] = decodeString(-1221, 22048);
    cache[2984] = decodeString(-1228, -975);
    cache[2985] = decodeString(-1227, -22586);
    cache[2986] = decodeString(-1226, 2908);
    cache[2987] = decodeString(-1225, 13889);
    cache[2988] = decodeString(-1232, -15506);
    cache[2989] = decodeString(-1231, 20802);
    cache[2990] = decodeString(-1230, 2782);
    cache[2991] = decodeString(-1229, -2007);
    cache[2992] = decodeString(-1236, -420);
    cache[2993] = decodeString(-1235, 26687);
    cache[2994] = decodeString(-1234, -19562);
    cache[2995] = decodeString(-1233, -18965);
    cache[2996] = decodeString(-1240, -21206);
    cache[2997] = decodeString(-1239, 28364);
    cache[2998] = decodeString(-1238, -28894);
    cache[2999] = decodeString(-1237, -1128);
    cache[3000] = decodeString(-1244, 7153);
    cache[3001] = decodeString(-1243, 9462);
    cache[3002] = decodeString(-1242, 2718);
    cache[3003] = decodeString(-1241, -10613);
    cache[3004] = decodeString(-1248, 10350);
    cache[3005] = decodeString(-1247, 32165);
    cache[3006] = decodeString(-1246, 24477);
    cache[3007] = decodeString(-1245, 9299);
    cache[3008] = decodeString(-1188, -24009);
    cache[3009] = decodeString(-1187, -21184);
    cache[3010] = decodeString(-1186, 8188);
    cache[3011] = decodeString(-1185, 1386);
    cache[3012] = decodeString(-1192, 8813);
    cache[3013] = decodeString(-1191, 19335);
    cache[3014] = decodeString(-1190, 635);
    cache[3015] = decodeString(-1189, 15339);
    cache[3016] = decodeString(-1196, -26369);
    cache[3017] = decodeString(-1195, -19348);
    cache[3018] = decodeString(-1194, 31100);
    cache[3019] = decodeString(-1193, -20514);
    cache[3020] = decodeString(-1200, 28474);
    cache[3021] = decodeString(-1199, -17172);
    cache[3022] = decodeString(-1198, -11026);
    cache[3023] = decodeString(-1197, 29103);
    cache[3024] = decodeString(-1204, -24498);
    cache[3025] = decodeString(-1203, -21771);
    cache[3026] = decodeString(-1202, -30485);
    cache[3027] = decodeString(-1201, 1562);
    cache[3028] = decodeString(-1208, 27715);
    cache[3029] = decodeString(-1207, -29384);
    cache[3030] = decodeString(-1206, -17453);
    cache[3031] = decodeString(-1205, 29435);
    cache[3032] = decodeString(-1212, 26208);
    cache[3033] = decodeString(-1211, 27066);
    cache[3034] = decodeString(-1210, 17105);
    cache[3035] = decodeString(-1209, -19551);
    cache[3036] = decodeString(-1216, 14168);
    cache[3037] = decodeString(-1215, 24628);
    cache[3038] = decodeString(-1214, 13638);
    cache[3039] = decodeString(-1213, 13403);
    cache[3040] = decodeString(-1156, 28834);
    cache[3041] = decodeString(-1155, -31747);
    cache[3042] = decodeString(-1154, -10502);
    cache[3043] = decodeString(-1153, -2051);
    cache[3044] = decodeString(-1160, -4084);
    cache[3045] = decodeString(-1159, 4642);
    cache[3046] = decodeString(-1158, 18223);
    cache[3047] = decodeString(-1157, -4722);
    cache[3048] = decodeString(-1164, -12353);
    cache[3049] = decodeString(-1163, -6557);
    cache[3050] = decodeString(-1162, 9079);
    cache[3051] = decodeString(-1161, 21185);
    cache[3052] = decodeString(-1168, 13249);
    cache[3053] = decodeString(-1167, -25345);
    cache[3054] = decodeString(-1166, -29563);
    cache[3055] = decodeString(-1165, -25010);
    cache[3056] = decodeString(-1172, -28829);
    cache[3057] = decodeString(-1171, -17651);
    cache[3058] = decodeString(-1170, 4391);
    cache[3059] = decodeString(-1169, 30935);
    cache[3060] = decodeString(-1176, -21134);
    cache[3061] = decodeString(-1175, 23853);
    cache[3062] = decodeString(-1174, -11502);
    cache[3063] = decodeString(-1173, -21990);
    cache[3064] = decodeString(-1180, -25069);
    cache[3065] = decodeString(-1179, 8432);
    cache[3066] = decodeString(-1178, 3827);
    cache[3067] = decodeString(-1177, -17854);
    cache[3068] = decodeString(-1184, 32564);
    cache[3069] = decodeString(-1183, 27773);
    cache[3070] = decodeString(-1182, 250);
    cache[3071] = decodeString(-1181, 11012);
    cache[3072] = decodeString(-868, -20388);
    cache[3073] = decodeString(-867, 16645);
    cache[3074] = decodeString(-866, 1317);
    cache[3075] = decodeString(-865, 20678);
    cache[3076] = decodeString(-872, 17005);
    cache[3077] = decodeString(-871, 27460);
    cache[3078] = decodeString(-870, 3384);
    cache[3079] = decodeString(-869, -17383);
    cache[3080] = decodeString(-876, 31857);
    cache[3081] = decodeString(-875, 12620);
    cache[3082] = decodeString(-874, -26255);
    cache[3083] = decodeString(-873, -16656);
    cache[3084] = decodeString(-880, -32592);
    cache[3085] = decodeString(-879, 9807);
    cache[3086] = decodeString(-878, -893);
    cache[3087] = decodeString(-877, 25185);
    cache[3088] = decodeString(-884, -31227);
    cache[3089] = decodeString(-883, -19785);
    cache[3090] = decodeString(-882, 9026);
    cache[3091] = decodeString(-881, -22094);
    cache[3092] = decodeString(-888, 31359);
    cache[3093] = decodeString(-887, 3818);
    cache[3094] = decodeString(-886, -4604);
    cache[3095] = decodeString(-885, 22519);
    cache[3096] = decodeString(-892, -24998);
    cache[3097] = decodeString(-891, 12623);
    cache[3098] = decodeString(-890, 21770);
    cache[3099] = decodeString(-889, 24597);
    cache[3100] = decodeString(-896, -19869);
    cache[3101] = decodeString(-895, -10061);
    cache[3102] = decodeString(-894, 23698);
    cache[3103] = decodeString(-893, 23394);
    cache[3104] = decodeString(-836, -1772);
    cache[3105] = decodeString(-835, 4627);
    cache[3106] = decodeString(-834, -24886);
    cache[3107] = decodeString(-833, -22635);
    cache[3108] = decodeString(-840, -8340);
    cache[3109] = decodeString(-839, -27174);
    cache[3110] = decodeString(-838, -11759);
    cache[3111] = decodeString(-837, -5612);
    cache[3112] = decodeString(-844, 23529);
    cache[3113] = decodeString(-843, 905);
    cache[3114] = decodeString(-842, -24362);
    cache[3115] = decodeString(-841, 32728);
    cache[3116] = decodeString(-848, 26671);
    cache[3117] = decodeString(-847, -25495);
    cache[3118] = decodeString(-846, -3250);
    cache[3119] = decodeString(-845, -22761);
    cache[3120] = decodeString(-852, -20622);
    cache[3121] = decodeString(-851, -28986);
    cache[3122] = decodeString(-850, -24839);
    cache[3123] = decodeString(-849, -22310);
    cache[3124] = decodeString(-856, 23982);
    cache[3125] = decodeString(-855, 20005);
    cache[3126] = decodeString(-854, -12075);
    cache[3127] = decodeString(-853, 3695);
    cache[3128] = decodeString(-860, -14536);
    cache[3129] = decodeString(-859, -18251);
    cache[3130] = decodeString(-858, 1755);
    cache[3131] = decodeString(-857, 7052);
    cache[3132] = decodeString(-864, 27029);
    cache[3133] = decodeString(-863, -20476);
    cache[3134] = decodeString(-862, 6557);
    cache[3135] = decodeString(-861, 10889);
    cache[3136] = decodeString(-804, 25900);
    cache[3137] = decodeString(-803, -25265);
    cache[3138] = decodeString(-802, -8060);
    cache[3139] = decodeString(-801, -17036);
    cache[3140] = decodeString(-808, -29935);
    cache[3141] = decodeString(-807, -22862);
    cache[3142] = decodeString(-806, -5643);
    cache[3143] = decodeString(-805, -20823);
    cache[3144] = decodeString(-812, 17591);
    cache[3145] = decodeString(-811, -19389);
    cache[3146] = decodeString(-810, -24744);
    cache[3147] = decodeString(-809, -31355);
    cache[3148] = decodeString(-816, -10372);
    cache[3149] = decodeString(-815, 25035);
    cache[3150] = decodeString(-814, -12144);
    cache[3151] = decodeString(-813, 19424);
    cache[3152] = decodeString(-820, 4380);
    cache[3153] = decodeString(-819, 6221);
    cache[3154] = decodeString(-818, -10733);
    cache[3155] = decodeString(-817, -9453);
    cache[3156] = decodeString(-824, -26477);
    cache[3157] = decodeString(-823, -4329);
    cache[3158] = decodeString(-822, 13156);
    cache[3159] = decodeString(-821, 3504);
    cache[3160] = decodeString(-828, 14283);
    cache[3161] = decodeString(-827, 27283);
    cache[3162] = decodeString(-826, 30815);
    cache[3163] = decodeString(-825, -31172);
    cache[3164] = decodeString(-832, 31741);
    cache[3165] = decodeString(-831, -20215);
    cache[3166] = decodeString(-830, 21784);
    cache[3167] = decodeString(-829, -9655);
    cache[3168] = decodeString(-772, 25892);
    cache[3169] = decodeString(-771, -23998);
    cache[3170] = decodeString(-770, -27440);
    cache[3171] = decodeString(-769, -28580);
    cache[3172] = decodeString(-776, -20661);
    cache[3173] = decodeString(-775, -15448);
    cache[3174] = decodeString(-774, 4712);
    cache[3175] = decodeString(-773, 21509);
    cache[3176] = decodeString(-780, 2501);
    cache[3177] = decodeString(-779, 21168);
    cache[3178] = decodeString(-778, 7415);
    cache[3179] = decodeString(-777, -8895);
    cache[3180] = decodeString(-784, -23475);
    cache[3181] = decodeString(-783, -23376);
    cache[3182] = decodeString(-782, 30542);
    cache[3183] = decodeString(-781, -841);
    cache[3184] = decodeString(-788, 3885);
    cache[3185] = decodeString(-787, -28900);
    cache[3186] = decodeString(-786, 13252);
    cache[3187] = decodeString(-785, -561);
    cache[3188] = decodeString(-792, -2179);
    cache[3189] = decodeString(-791, -12337);
    cache[3190] = decodeString(-790, -7977);
    cache[3191] = decodeString(-789, 8670);
    cache[3192] = decodeString(-796, -14707);
    cache[3193] = decodeString(-795, 7282);
    cache[3194] = decodeString(-794, -22260);
    cache[3195] = decodeString(-793, 1521);
    cache[3196] = decodeString(-800, 10843);
    cache[3197] = decodeString(-799, -14092);
    cache[3198] = decodeString(-798, -3177);
    cache[3199] = decodeString(-797, -14229);
    cache[3200] = decodeString(-996, 6751);
    cache[3201] = decodeString(-995, -27734);
    cache[3202] = decodeString(-994, -12001);
    cache[3203] = decodeString(-993, 26828);
    cache[3204] = decodeString(-1000, -16524);
    cache[3205] = decodeString(-999, -11483);
    cache[3206] = decodeString(-998, -17056);
    cache[3207] = decodeString(-997, -10470);
    cache[3208] = decodeString(-1004, -4207);
    cache[3209] = decodeString(-1003, -7977);
    cache[3210] = decodeString(-1002, 13838);
    cache[3211] = decodeString(-1001, -18853);
    cache[3212] = decodeString(-1008, 1705);
    cache[3213] = decodeString(-1007, -28564);
    cache[3214] = decodeString(-1006, 17167);
    cache[3215] = decodeString(-1005, 2670);
    cache[3216] = decodeString(-1012, -15395);
    cache[3217] = decodeString(-1011, -30365);
    cache[3218] = decodeString(-1010, 26804);
    cache[3219] = decodeString(-1009, 31387);
    cache[3220] = decodeString(-1016, -2760);
    cache[3221] = decodeString(-1015, 6609);
    cache[3222] = decodeString(-1014, 10349);
    cache[3223] = decodeString(-1013, -32356);
    cache[3224] = decodeString(-1020, -891);
    cache[3225] = decodeString(-1019, 4944);
    cache[3226] = decodeString(-1018, -4457);
    cache[3227] = decodeString(-1017, -21287);
    cache[3228] = decodeString(-1024, -21661);
    cache[3229] = decodeString(-1023, 29080);
    cache[3230] = decodeString(-1022, 19879);
    cache[3231] = decodeString(-1021, -19744);
    cache[3232] = decodeString(-964, -3521);
    cache[3233] = decodeString(-963, -21545);
    cache[3234] = decodeString(-962, 23673);
    cache[3235] = decodeString(-961, 23270);
    cache[3236] = decodeString(-968, -199);
    cache[3237] = decodeString(-967, 2726);
    cache[3238] = decodeString(-966, -26937);
    cache[3239] = decodeString(-965, 31354);
    cache[3240] = decodeString(-972, -4820);
    cache[3241] = decodeString(-971, 25130);
    cache[3242] = decodeString(-970, -20510);
    cache[3243] = decodeString(-969, -25269);
    cache[3244] = decodeString(-976, -27058);
    cache[3245] = decodeString(-975, 26788);
    cache[3246] = decodeString(-974, -32380);
    cache[3247] = decodeString(-973, -12154);
    cache[3248] = decodeString(-980, 28379);
    cache[3249] = decodeString(-979, -27113);
    cache[3250] = decodeString(-978, 2914);
    cache[3251] = decodeString(-977, 21785);
    cache[3252] = decodeString(-984, 26460);
    cache[3253] = decodeString(-983, 9568);
    cache[3254] = decodeString(-982, 19561);
    cache[3255] = decodeString(-981, -25453);
    cache[3256] = decodeString(-988, -27126);
    cache[3257] = decodeString(-987, -25027);
    cache[3258] = decodeString(-986, -3340);
    cache[3259] = decodeString(-985, 9159);
    cache[3260] = decodeString(-992, -6828);
    cache[3261] = decodeString(-991, 17548);
    cache[3262] = decodeString(-990, -31031);
    cache[3263] = decodeString(-989, 8486);
    cache[3264] = decodeString(-932, 27502);
    cache[3265] = decodeString(-931, 5662);
    cache[3266] = decodeString(-930, -12034);
    cache[3267] = decodeString(-929, -31422);
    cache[3268] = decodeString(-936, -25658);
    cache[3269] = decodeString(-935, 28436);
    cache[3270] = decodeString(-934, -22141);
    cache[3271] = decodeString(-933, -8550);
    cache[3272] = decodeString(-940, 1602);
    cache[3273] = decodeString(-939, -4849);
    cache[3274] = decodeString(-938, -14577);
    cache[3275] = decodeString(-937, 4370);
    cache[3276] = decodeString(-944, 7116);
    cache[3277] = decodeString(-943, 2902);
    cache[3278] = decodeString(-942, -20802);
    cache[3279] = decodeString(-941, -13844);
    cache[3280] = decodeString(-948, 15861);
    cache[3281] = decodeString(-947, -3211);
    cache[3282] = decodeString(-946, -4391);
    cache[3283] = decodeString(-945, -22561);
    cache[3284] = decodeString(-952, 8285);
    cache[3285] = decodeString(-951, -2661);
    cache[3286] = decodeString(-950, -12776);
    cache[3287] = decodeString(-949, -17702);
    cache[3288] = decodeString(-956, -31930);
    cache[3289] = decodeString(-955, -2853);
    cache[3290] = decodeString(-954, -21293);
    cache[3291] = decodeString(-953, 689);
    cache[3292] = decodeString(-960, 23045);
    cache[3293] = decodeString(-959, -14860);
    cache[3294] = decodeString(-958, 20142);
    cache[3295] = decodeString(-957, 11324);
    cache[3296] = decodeString(-900, 3510);
    cache[3297] = decodeString(-899, 26168);
    cache[3298] = decodeString(-898, 25359);
    cache[3299] = decodeString(-897, -17791);
    cache[3300] = decodeString(-904, 24154);
    cache[3301] = decodeString(-903, -6058);
    cache[3302] = decodeString(-902, -21187);
    cache[3303] = decodeString(-901, -17668);
    cache[3304] = decodeString(-908, 27487);
    cache[3305] = decodeString(-907, 718);
    cache[3306] = decodeString(-906, -6092);
    cache[3307] = decodeString(-905, 8981);
    cache[3308] = decodeString(-912, 28481);
    cache[3309] = decodeString(-911, 11836);
    cache[3310] = decodeString(-910, -19216);
    cache[3311] = decodeString(-909, 16005);
    cache[3312] = decodeString(-916, -12762);
    cache[3313] = decodeString(-915, 27744);
    cache[3314] = decodeString(-914, 24002);
    cache[3315] = decodeString(-913, 31488);
    cache[3316] = decodeString(-920, -27042);
    cache[3317] = decodeString(-919, -17319);
    cache[3318] = decodeString(-918, 11717);
    cache[3319] = decodeString(-917, 26509);
    cache[3320] = decodeString(-924, -17294);
    cache[3321] = decodeString(-923, 13867);
    cache[3322] = decodeString(-922, -22595);
    cache[3323] = decodeString(-921, -17702);
    cache[3324] = decodeString(-928, 9496);
    cache[3325] = decodeString(-927, 27957);
    cache[3326] = decodeString(-926, -1389);
    cache[3327] = decodeString(-925, -4734);
    cache[3328] = decodeString(-612, -31285);
    cache[3329] = decodeString(-611, -359);
    cache[3330] = decodeString(-610, -23074);
    cache[3331] = decodeString(-609, -14823);
    cache[3332] = decodeString(-616, -3562);
    cache[3333] = decodeString(-615, -7090);
    cache[3334] = decodeString(-614, 15486);
    cache[3335] = decodeString(-613, 14855);
    cache[3336] = decodeString(-620, -21266);
    cache[3337] = decodeString(-619, -11890);
    cache[3338] = decodeString(-618, -14022);
    cache[3339] = decodeString(-617, 2199);
    cache[3340] = decodeString(-624, 21190);
    cache[3341] = decodeString(-623, -21357);
    cache[3342] = decodeString(-622, -25395);
    cache[3343] = decodeString(-621, -1648);
    cache[3344] = decodeString(-628, 18561);
    cache[3345] = decodeString(-627, -12432);
    cache[3346] = decodeString(-626, 25956);
    cache[3347] = decodeString(-625, -17606);
    cache[3348] = decodeString(-632, -11759);
    cache[3349] = decodeString(-631, -20005);
    cache[3350] = decodeString(-630, -25825);
    cache[3351] = decodeString(-629, 17548);
    cache[3352] = decodeString(-636, -16082);
    cache[3353] = decodeString(-635, -3754);
    cache[3354] = decodeString(-634, 25118);
    cache[3355] = decodeString(-633, -29284);
    cache[3356] = decodeString(-640, -25971);
    cache[3357] = decodeString(-639, -6005);
    cache[3358] = decodeString(-638, 3879);
    cache[3359] = decodeString(-637, 23982);
    cache[3360] = decodeString(-580, -28925);
    cache[3361] = decodeString(-579, -28866);
    cache[3362] = decodeString(-578, -31144);
    cache[3363] = decodeString(-577, -4601);
    cache[3364] = decodeString(-584, -12659);
    cache[3365] = decodeString(-583, -29366);
    cache[3366] = decodeString(-582, -22075);
    cache[3367] = decodeString(-581, -13398);
    cache[3368] = decodeString(-588, -12524);
    cache[3369] = decodeString(-587, 3157);
    cache[3370] = decodeString(-586, -15233);
    cache[3371] = decodeString(-585, 8484);
    cache[3372] = decodeString(-592, -16003);
    cache[3373] = decodeString(-591, -4592);
    cache[3374] = decodeString(-590, 13384);
    cache[3375] = decodeString(-589, 10392);
    cache[3376] = decodeString(-596, -12037);
    cache[3377] = decodeString(-595, 23284);
    cache[3378] = decodeString(-594, -29565);
    cache[3379] = decodeString(-593, 26302);
    cache[3380] = decodeString(-600, 16533);
    cache[3381] = decodeString(-599, -467);
    cache[3382] = decodeString(-598, 15975);
    cache[3383] = decodeString(-597, -21389);
    cache[3384] = decodeString(-604, -31680);
    cache[3385] = decodeString(-603, -22625);
    cache[3386] = decodeString(-602, -13612);
    cache[3387] = decodeString(-601, -20678);
    cache[3388] = decodeString(-608, 5874);
    cache[3389] = decodeString(-607, 7457);
    cache[3390] = decodeString(-606, 4871);
    cache[3391] = decodeString(-605, -28277);
    cache[3392] = decodeString(-548, -10520);
    cache[3393] = decodeString(-547, -14760);
    cache[3394] = decodeString(-546, 30911);
    cache[3395] = decodeString(-545, -25184);
    cache[3396] = decodeString(-552, -19579);
    cache[3397] = decodeString(-551, 17371);
    cache[3398] = decodeString(-550, -20388);
    cache[3399] = decodeString(-549, -17137);
    cache[3400] = decodeString(-556, -29648);
    cache[3401] = decodeString(-555, -13);
    cache[3402] = decodeString(-554, 9216);
    cache[3403] = decodeString(-553, 32542);
    cache[3404] = decodeString(-560, -25486);
    cache[3405] = decodeString(-559, -9986);
    cache[3406] = decodeString(-558, -3665);
    cache[3407] = decodeString(-557, 15800);
    cache[3408] = decodeString(-564, -4628);
    cache[3409] = decodeString(-563, 25446);
    cache[3410] = decodeString(-562, -21636);
    cache[3411] = decodeString(-561, 30276);
    cache[3412] = decodeString(-568, 6416);
    cache[3413] = decodeString(-567, -21240);
    cache[3414] = decodeString(-566, 4346);
    cache[3415] = decodeString(-565, 12775);
    cache[3416] = decodeString(-572, -370);
    cache[3417] = decodeString(-571, -32576);
    cache[3418] = decodeString(-570, 17004);
    cache[3419] = decodeString(-569, 11383);
    cache[3420] = decodeString(-576, -24667);
    cache[3421] = decodeString(-575, 21003);
    cache[3422] = decodeString(-574, 31546);
    cache[3423] = decodeString(-573, 975);
    cache[3424] = decodeString(-516, 3296);
    cache[3425] = decodeString(-515, 11650);
    cache[3426] = decodeString(-514, -32112);
    cache[3427] = decodeString(-513, 4068);
    cache[3428] = decodeString(-520, -2334);
    cache[3429] = decodeString(-519, -18628);
    cache[3430] = decodeString(-518, 26648);
    cache[3431] = decodeString(-517, 1342);
    cache[3432] = decodeString(-524, 23157);
    cache[3433] = decodeString(-523, 12775);
    cache[3434] = decodeString(-522, -28983);
    cache[3435] = decodeString(-521, 2773);
    cache[3436] = decodeString(-528, -20153);
    cache[3437] = decodeString(-527, -22467);
    cache[3438] = decodeString(-526, -4487);
    cache[3439] = decodeString(-525, -10198);
    cache[3440] = decodeString(-532, -2731);
    cache[3441] = decodeString(-531, -19449);
    cache[3442] = decodeString(-530, 3167);
    cache[3443] = decodeString(-529, -14134);
    cache[3444] = decodeString(-536, 31682);
    cache[3445] = decodeString(-535, -21701);
    cache[3446] = decodeString(-534, -15285);
    cache[3447] = decodeString(-533, 16451);
    cache[3448] = decodeString(-540, 27778);
    cache[3449] = decodeString(-539, -3568);
    cache[3450] = decodeString(-538, 2988);
    cache[3451] = decodeString(-537, -27552);
    cache[3452] = decodeString(-544, -20004);
    cache[3453] = decodeString(-543, -14447);
    cache[3454] = decodeString(-542, -28317);
    cache[3455] = decodeString(-541, 15095);
    cache[3456] = decodeString(-740, 2974);
    cache[3457] = decodeString(-739, -23794);
    cache[3458] = decodeString(-738, 185);
    cache[3459] = decodeString(-737, 649);
    cache[3460] = decodeString(-744, -6998);
    cache[3461] = decodeString(-743, -20730);
    cache[3462] = decodeString(-742, -21154);
    cache[3463] = decodeString(-741, 16533);
    cache[3464] = decodeString(-748, -5640);
    cache[3465] = decodeString(-747, -20304);
    cache[3466] = decodeString(-746, 30982);
    cache[3467] = decodeString(-745, -13464);
    cache[3468] = decodeString(-752, -14866);
    cache[3469] = decodeString(-751, -8349);
    cache[3470] = decodeString(-750, -32086);
    cache[3471] = decodeString(-749, -21511);
    cache[3472] = decodeString(-756, -16014);
    cache[3473] = decodeString(-755, -5229);
    cache[3474] = decodeString(-754, 29665);
    cache[3475] = decodeString(-753, -23044);
    cache[3476] = decodeString(-760, -17311);
    cache[3477] = decodeString(-759, -21251);
    cache[3478] = decodeString(-758, 23951);
    cache[3479] = decodeString(-757, -8128);
    cache[3480] = decodeString(-764, -11612);
    cache[3481] = decodeString(-763, 29375);
    cache[3482] = decodeString(-762, 18128);
    cache[3483] = decodeString(-761, -7603);
    cache[3484] = decodeString(-768, -20395);
    cache[3485] = decodeString(-767, 6970);
    cache[3486] = decodeString(-766, 935);
    cache[3487] = decodeString(-765, 4287);
    cache[3488] = decodeString(-708, 24346);
    cache[3489] = decodeString(-707, 9876);
    cache[3490] = decodeString(-706, -10187);
    cache[3491] = decodeString(-705, 17889);
    cache[3492] = decodeString(-712, -6002);
    cache[3493] = decodeString(-711, -26965);
    cache[3494] = decodeString(-710, 3485);
    cache[3495] = decodeString(-709, -11938);
    cache[3496] = decodeString(-716, 9556);
    cache[3497] = decodeString(-715, 27947);
    cache[3498] = decodeString(-714, -17833);
    cache[3499] = decodeString(-713, 21195);
    cache[3500] = decodeString(-720, 22080);
    cache[3501] = decodeString(-719, 13513);
    cache[3502] = decodeString(-718, -2979);
    cache[3503] = decodeString(-717, 26779);
    cache[3504] = decodeString(-724, -15170);
    cache[3505] = decodeString(-723, 29818);
    cache[3506] = decodeString(-722, -3282);
    cache[3507] = decodeString(-721, -5326);
    cache[3508] = decodeString(-728, 27672);
    cache[3509] = decodeString(-727, -17700);
    cache[3510] = decodeString(-726, -31450);
    cache[3511] = decodeString(-725, 75);
    cache[3512] = decodeString(-732, 24105);
    cache[3513] = decodeString(-731, 3586);
    cache[3514] = decodeString(-730, 30269);
    cache[3515] = decodeString(-729, 23243);
    cache[3516] = decodeString(-736, 1466);
    cache[3517] = decodeString(-735, -30294);
    cache[3518] = decodeString(-734, -22594);
    cache[3519] = decodeString(-733, 2239);
    cache[3520] = decodeString(-676, -6003);
    cache[3521] = decodeString(-675, 30811);
    cache[3522] = decodeString(-674, -25181);
    cache[3523] = decodeString(-673, -3729);
    cache[3524] = decodeString(-680, 3335);
    cache[3525] = decodeString(-679, 6649);
    cache[3526] = decodeString(-678, -4861);
    cache[3527] = decodeString(-677, -9399);
    cache[3528] = decodeString(-684, -12562);
    cache[3529] = decodeString(-683, -20196);
    cache[3530] = decodeString(-682, 8466);
    cache[3531] = decodeString(-681, 11984);
    cache[3532] = decodeString(-688, 9781);
    cache[3533] = decodeString(-687, -9980);
    cache[3534] = decodeString(-686, 6701);
    cache[3535] = decodeString(-685, -2847);
    cache[3536] = decodeString(-692, -840);
    cache[3537] = decodeString(-691, -8052);
    cache[3538] = decodeString(-690, -15715);
    cache[3539] = decodeString(-689, -20759);
    cache[3540] = decodeString(-696, -6633);
    cache[3541] = decodeString(-695, -8233);
    cache[3542] = decodeString(-694, -23370);
    cache[3543] = decodeString(-693, -17481);
    cache[3544] = decodeString(-700, 14042);
    cache[3545] = decodeString(-699, 1320);
    cache[3546] = decodeString(-698, -12805);
    cache[3547] = decodeString(-697, 30137);
    cache[3548] = decodeString(-704, -834);
    cache[3549] = decodeString(-703, -18133);
    cache[3550] = decodeString(-702, -30638);
    cache[3551] = decodeString(-701, 30911);
    cache[3552] = decodeString(-644, 761);
    cache[3553] = decodeString(-643, -26462);
    cache[3554] = decodeString(-642, -16401);
    cache[3555] = decodeString(-641, -25493);
    cache[3556] = decodeString(-648, -22158);
    cache[3557] = decodeString(-647, -1066);
    cache[3558] = decodeString(-646, 3473);
    cache[3559] = decodeString(-645, -27343);
    cache[3560] = decodeString(-652, -13094);
    cache[3561] = decodeString(-651, 13382);
    cache[3562] = decodeString(-650, 32245);
    cache[3563] = decodeString(-649, -6210);
    cache[3564] = decodeString(-656, 6802);
    cache[3565] = decodeString(-655, 5794);
    cache[3566] = decodeString(-654, -15752);
    cache[3567] = decodeString(-653, 13951);
    cache[3568] = decodeString(-660, -32161);
    cache[3569] = decodeString(-659, -12515);
    cache[3570] = decodeString(-658, -19411);
    cache[3571] = decodeString(-657, 18613);
    cache[3572] = decodeString(-664, -30251);
    cache[3573] = decodeString(-663, 20463);
    cache[3574] = decodeString(-662, -11711);
    cache[3575] = decodeString(-661, 27598);
    cache[3576] = decodeString(-668, 2763);
    cache[3577] = decodeString(-667, 8577);
    cache[3578] = decodeString(-666, 1983);
    cache[3579] = decodeString(-665, -10175);
    cache[3580] = decodeString(-672, -883);
    cache[3581] = decodeString(-671, -13223);
    cache[3582] = decodeString(-670, 29152);
    cache[3583] = decodeString(-669, -27126);
    cache[3584] = decodeString(-356, 10544);
    cache[3585] = decodeString(-355, -11654);
    cache[3586] = decodeString(-354, 11096);
    cache[3587] = decodeString(-353, 29758);
    cache[3588] = decodeString(-360, -27706);
    cache[3589] = decodeString(-359, 2080);
    cache[3590] = decodeString(-358, 23166);
    cache[3591] = decodeString(-357, -31532);
    cache[3592] = decodeString(-364, 23221);
    cache[3593] = decodeString(-363, 21677);
    cache[3594] = decodeString(-362, -6355);
    cache[3595] = decodeString(-361, 9750);
    cache[3596] = decodeString(-368, 13734);
    cache[3597] = decodeString(-367, -25943);
    cache[3598] = decodeString(-366, 4746);
    cache[3599] = decodeString(-365, -21927);
    cache[3600] = decodeString(-372, -19920);
    cache[3601] = decodeString(-371, -15573);
    cache[3602] = decodeString(-370, 27547);
    cache[3603] = decodeString(-369, -4192);
    cache[3604] = decodeString(-376, 23985);
    cache[3605] = decodeString(-375, 22401);
    cache[3606] = decodeString(-374, 8816);
    cache[3607] = decodeString(-373, 26248);
    cache[3608] = decodeString(-380, 5245);
    cache[3609] = decodeString(-379, 6991);
    cache[3610] = decodeString(-378, -22170);
    cache[3611] = decodeString(-377, 19442);
    cache[3612] = decodeString(-384, 155);
    cache[3613] = decodeString(-383, -4518);
    cache[3614] = decodeString(-382, 7985);
    cache[3615] = decodeString(-381, -17694);
    cache[3616] = decodeString(-324, -7648);
    cache[3617] = decodeString(-323, 197);
    cache[3618] = decodeString(-322, -30683);
    cache[3619] = decodeString(-321, -5753);
    cache[3620] = decodeString(-328, -23388);
    cache[3621] = decodeString(-327, 32245);
    cache[3622] = decodeString(-326, -26753);
    cache[3623] = decodeString(-325, -19322);
    cache[3624] = decodeString(-332, -32068);
    cache[3625] = decodeString(-331, -30956);
    cache[3626] = decodeString(-330, 28076);
    cache[3627] = decodeString(-329, 19383);
    cache[3628] = decodeString(-336, -24574);
    cache[3629] = decodeString(-335, -13813);
    cache[3630] = decodeString(-334, -13652);
    cache[3631] = decodeString(-333, 13579);
    cache[3632] = decodeString(-340, 6139);
    cache[3633] = decodeString(-339, -32243);
    cache[3634] = decodeString(-338, -21848);
    cache[3635] = decodeString(-337, 3178);
    cache[3636] = decodeString(-344, -13150);
    cache[3637] = decodeString(-343, -32308);
    cache[3638] = decodeString(-342, 19292);
    cache[3639] = decodeString(-341, 32513);
    cache[3640] = decodeString(-348, 3564);
    cache[3641] = decodeString(-347, 16112);
    cache[3642] = decodeString(-346, -31332);
    cache[3643] = decodeString(-345, -4078);
    cache[3644] = decodeString(-352, -24618);
    cache[3645] = decodeString(-351, 18045);
    cache[3646] = decodeString(-350, 888);
    cache[3647] = decodeString(-349, 14995);
    cache[3648] = decodeString(-292, 24020);
    cache[3649] = decodeString(-291, -6811);
    cache[3650] = decodeString(-290, -20083);
    cache[3651] = decodeString(-289, -14466);
    cache[3652] = decodeString(-296, -21569);
    cache[3653] = decodeString(-295, 23298);
    cache[3654] = decodeString(-294, -20081);
    cache[3655] = decodeString(-293, -16469);
    cache[3656] = decodeString(-300, -5578);
    cache[3657] = decodeString(-299, -16282);
    cache[3658] = decodeString(-298, -7002);
    cache[3659] = decodeString(-297, -18995);
    cache[3660] = decodeString(-304, 23810);
    cache[3661] = decodeString(-303, -5124);
    cache[3662] = decodeString(-302, -25511);
    cache[3663] = decodeString(-301, 7844);
    cache[3664] = decodeString(-308, -4278);
    cache[3665] = decodeString(-307, -17838);
    cache[3666] = decodeString(-306, -10608);
    cache[3667] = decodeString(-305, -13856);
    cache[3668] = decodeString(-312, 3514);
    cache[3669] = decodeString(-311, -12385);
    cache[3670] = decodeString(-310, 747);
    cache[3671] = decodeString(-309, -32533);
    cache[3672] = decodeString(-316, -27354);
    cache[3673] = decodeString(-315, 10019);
    cache[3674] = decodeString(-314, -22526);
    cache[3675] = decodeString(-313, -22759);
    cache[3676] = decodeString(-320, 17711);
    cache[3677] = decodeString(-319, -15694);
    cache[3678] = decodeString(-318, 11912);
    cache[3679] = decodeString(-317, -6608);
    cache[3680] = decodeString(-260, 2151);
    cache[3681] = decodeString(-259, 8955);
    cache[3682] = decodeString(-258, 1143);
    cache[3683] = decodeString(-257, 30118);
    cache[3684] = decodeString(-264, 15666);
    cache[3685] = decodeString(-263, 13344);
    cache[3686] = decodeString(-262, 3049);
    cache[3687] = decodeString(-261, -5807);
    cache[3688] = decodeString(-268, 2903);
    cache[3689] = decodeString(-267, -24071);
    cache[3690] = decodeString(-266, -5295);
    cache[3691] = decodeString(-265, 22514);
    cache[3692] = decodeString(-272, 13165);
    cache[3693] = decodeString(-271, -23141);
    cache[3694] = decodeString(-270, -8007);
    cache[3695] = decodeString(-269, -32312);
    cache[3696] = decodeString(-276, -1789);
    cache[3697] = decodeString(-275, -4090);
    cache[3698] = decodeString(-274, -11570);
    cache[3699] = decodeString(-273, -11893);
    cache[3700] = decodeString(-280, -29832);
    cache[3701] = decodeString(-279, 29813);
    cache[3702] = decodeString(-278, 22598);
    cache[3703] = decodeString(-277, -21484);
    cache[3704] = decodeString(-284, 26772);
    cache[3705] = decodeString(-283, 22314);
    cache[3706] = decodeString(-282, 24168);
    cache[3707] = decodeString(-281, -19607);
    cache[3708] = decodeString(-288, 22005);
    cache[3709] = decodeString(-287, -28767);
    cache[3710] = decodeString(-286, 30535);
    cache[3711] = decodeString(-285, -9061);
    cache[3712] = decodeString(-484, -17770);
    cache[3713] = decodeString(-483, -26879);
    cache[3714] = decodeString(-482, 23268);
    cache[3715] = decodeString(-481, -13855);
    cache[3716] = decodeString(-488, -15347);
    cache[3717] = decodeString(-487, -2019);
    cache[3718] = decodeString(-486, -19778);
    cache[3719] = decodeString(-485, 30461);
    cache[3720] = decodeString(-492, -20907);
    cache[3721] = decodeString(-491, -12837);
    cache[3722] = decodeString(-490, -15257);
    cache[3723] = decodeString(-489, 28806);
    cache[3724] = decodeString(-496, 26867);
    cache[3725] = decodeString(-495, 10566);
    cache[3726] = decodeString(-494, -18792);
    cache[3727] = decodeString(-493, -20783);
    cache[3728] = decodeString(-500, 26443);
    cache[3729] = decodeString(-499, -27386);
    cache[3730] = decodeString(-498, 21356);
    cache[3731] = decodeString(-497, -21557);
    cache[3732] = decodeString(-504, -2842);
    cache[3733] = decodeString(-503, -2307);
    cache[3734] = decodeString(-502, 31404);
    cache[3735] = decodeString(-501, -19387);
    cache[3736] = decodeString(-508, -1090);
    cache[3737] = decodeString(-507, 15185);
    cache[3738] = decodeString(-506, -30391);
    cache[3739] = decodeString(-505, 8663);
    cache[3740] = decodeString(-512, -7724);
    cache[3741] = decodeString(-511, -27437);
    cache[3742] = decodeString(-510, -12189);
    cache[3743] = decodeString(-509, 15210);
    cache[3744] = decodeString(-452, 30423);
    cache[3745] = decodeString(-451, 10610);
    cache[3746] = decodeString(-450, -164);
    cache[3747] = decodeString(-449, -20612);
    cache[3748] = decodeString(-456, -24580);
    cache[3749] = decodeString(-455, 22267);
    cache[3750] = decodeString(-454, -20454);
    cache[3751] = decodeString(-453, -22747);
    cache[3752] = decodeString(-460, 16218);
    cache[3753] = decodeString(-459, 6426);
    cache[3754] = decodeString(-458, -3723);
    cache[3755] = decodeString(-457, 6869);
    cache[3756] = decodeString(-464, 26775);
    cache[3757] = decodeString(-463, 31751);
    cache[3758] = decodeString(-462, -1498);
    cache[3759] = decodeString(-461, -26894);
    cache[3760] = decodeString(-468, -17862);
    cache[3761] = decodeString(-467, -23565);
    cache[3762] = decodeString(-466, -13096);
    cache[3763] = decodeString(-465, -28521);
    cache[3764] = decodeString(-472, -7361);
    cache[3765] = decodeString(-471, -10186);
    cache[3766] = decodeString(-470, -5189);
    cache[3767] = decodeString(-469, 24044);
    cache[3768] = decodeString(-476, 4609);
    cache[3769] = decodeString(-475, 1374);
    cache[3770] = decodeString(-474, -25339);
    cache[3771] = decodeString(-473, -1808);
    cache[3772] = decodeString(-480, 21692);
    cache[3773] = decodeString(-479, -19553);
    cache[3774] = decodeString(-478, -15854);
    cache[3775] = decodeString(-477, -24145);
    cache[3776] = decodeString(-420, 29133);
    cache[3777] = decodeString(-419, 4811);
    cache[3778] = decodeString(-418, -24257);
    cache[3779] = decodeString(-417, 1125);
    cache[3780] = decodeString(-424, -31963);
    cache[3781] = decodeString(-423, -6639);
    cache[3782] = decodeString(-422, 18614);
    cache[3783] = decodeString(-421, 28755);
    cache[3784] = decodeString(-428, 3185);
    cache[3785] = decodeString(-427, 18308);
    cache[3786] = decodeString(-426, 28361);
    cache[3787] = decodeString(-425, -7344);
    cache[3788] = decodeString(-432, 1456);
    cache[3789] = decodeString(-431, -20484);
    cache[3790] = decodeString(-430, 2717);
    cache[3791] = decodeString(-429, -2799);
    cache[3792] = decodeString(-436, 4107);
    cache[3793] = decodeString(-435, -9047);
    cache[3794] = decodeString(-434, -1954);
    cache[3795] = decodeString(-433, 11539);
    cache[3796] = decodeString(-440, 25705);
    cache[3797] = decodeString(-439, 5711);
    cache[3798] = decodeString(-438, 8988);
    cache[3799] = decodeString(-437, 24044);
    cache[3800] = decodeString(-444, -27260);
    cache[3801] = decodeString(-443, 25795);
    cache[3802] = decodeString(-442, 5494);
    cache[3803] = decodeString(-441, 5357);
    cache[3804] = decodeString(-448, 7111);
    cache[3805] = decodeString(-447, -765);
    cache[3806] = decodeString(-446, -10550);
    cache[3807] = decodeString(-445, -14146);
    cache[3808] = decodeString(-388, 14539);
    cache[3809] = decodeString(-387, -29812);
    cache[3810] = decodeString(-386, 6940);
    cache[3811] = decodeString(-385, 10255);
    cache[3812] = decodeString(-392, -13319);
    cache[3813] = decodeString(-391, -3674);
    cache[3814] = decodeString(-390, -25306);
    cache[3815] = decodeString(-389, 22157);
    cache[3816] = decodeString(-396, -19838);
    cache[3817] = decodeString(-395, 18156);
    cache[3818] = decodeString(-394, -8628);
    cache[3819] = decodeString(-393, 21404);
    cache[3820] = decodeString(-400, 25487);
    cache[3821] = decodeString(-399, 18144);
    cache[3822] = decodeString(-398, -23593);
    cache[3823] = decodeString(-397, -19214);
    cache[3824] = decodeString(-404, -21114);
    cache[3825] = decodeString(-403, -29353);
    cache[3826] = decodeString(-402, 31683);
    cache[3827] = decodeString(-401, 12023);
    cache[3828] = decodeString(-408, 32155);
    cache[3829] = decodeString(-407, -26242);
    cache[3830] = decodeString(-406, -3588);
    cache[3831] = decodeString(-405, -28467);
    cache[3832] = decodeString(-412, -7509);
    cache[3833] = decodeString(-411, -20129);
    cache[3834] = decodeString(-410, -30128);
    cache[3835] = decodeString(-409, 6593);
    cache[3836] = decodeString(-416, -16473);
    cache[3837] = decodeString(-415, 23802);
    cache[3838] = decodeString(-414, 27769);
    cache[3839] = decodeString(-413, 24306);
    cache[3840] = decodeString(-100, 27315);
    cache[3841] = decodeString(-99, 18103);
    cache[3842] = decodeString(-98, 11);
    cache[3843] = decodeString(-97, 6540);
    cache[3844] = decodeString(-104, -28760);
    cache[3845] = decodeString(-103, 21914);
    cache[3846] = decodeString(-102, 24895);
    cache[3847] = decodeString(-101, -12958);
    cache[3848] = decodeString(-108, -14081);
    cache[3849] = decodeString(-107, 16889);
    cache[3850] = decodeString(-106, -6241);
    cache[3851] = decodeString(-105, -29867);
    cache[3852] = decodeString(-112, 17961);
    cache[3853] = decodeString(-111, -5131);
    cache[3854] = decodeString(-110, -30032);
    cache[3855] = decodeString(-109, -7928);
    cache[3856] = decodeString(-116, -24883);
    cache[3857] = decodeString(-115, 7608);
    cache[3858] = decodeString(-114, -24195);
    cache[3859] = decodeString(-113, 17356);
    cache[3860] = decodeString(-120, -6261);
    cache[3861] = decodeString(-119, 2511);
    cache[3862] = decodeString(-118, -18180);
    cache[3863] = decodeString(-117, -25410);
    cache[3864] = decodeString(-124, -22776);
    cache[3865] = decodeString(-123, 5718);
    cache[3866] = decodeString(-122, -29604);
    cache[3867] = decodeString(-121, 15605);
    cache[3868] = decodeString(-128, 17759);
    cache[3869] = decodeString(-127, 16450);
    cache[3870] = decodeString(-126, 11407);
    cache[3871] = decodeString(-125, 10146);
    cache[3872] = decodeString(-68, 4607);
    cache[3873] = decodeString(-67, -16029);
    cache[3874] = decodeString(-66, -19408);
    cache[3875] = decodeString(-65, -920);
    cache[3876] = decodeString(-72, -5661);
    cache[3877] = decodeString(-71, 20811);
    cache[3878] = decodeString(-70, -24038);
    cache[3879] = decodeString(-69, -7472);
    cache[3880] = decodeString(-76, -13538);
    cache[3881] = decodeString(-75, 8307);
    cache[3882] = decodeString(-74, -22860);
    cache[3883] = decodeString(-73, -8091);
    cache[3884] = decodeString(-80, -950);
    cache[3885] = decodeString(-79, -5480);
    cache[3886] = decodeString(-78, -11094);
    cache[3887] = decodeString(-77, -18425);
    cache[3888] = decodeString(-84, 8205);
    cache[3889] = decodeString(-83, 6919);
    cache[3890] = decodeString(-82, -27023);
    cache[3891] = decodeString(-81, -7267);
    cache[3892] = decodeString(-88, -19570);
    cache[3893] = decodeString(-87, -12176);
    cache[3894] = decodeString(-86, 4195);
    cache[3895] = decodeString(-85, 1994);
    cache[3896] = decodeString(-92, 8630);
    cache[3897] = decodeString(-91, 18127);
    cache[3898] = decodeString(-90, -31467);
    cache[3899] = decodeString(-89, 15694);
    cache[3900] = decodeString(-96, 10800);
    cache[3901] = decodeString(-95, 23913);
    cache[3902] = decodeString(-94, 3342);
    cache[3903] = decodeString(-93, 10401);
    cache[3904] = decodeString(-36, 9123);
    cache[3905] = decodeString(-35, 25304);
    cache[3906] = decodeString(-34, 23712);
    cache[3907] = decodeString(-33, 19654);
    cache[3908] = decodeString(-40, 26694);
    cache[3909] = decodeString(-39, 8575);
    cache[3910] = decodeString(-38, 11330);
    cache[3911] = decodeString(-37, -20269);
    cache[3912] = decodeString(-44, -9936);
    cache[3913] = decodeString(-43, -7638);
    cache[3914] = decodeString(-42, 16847);
    cache[3915] = decodeString(-41, -27297);
    cache[3916] = decodeString(-48, 2017);
    cache[3917] = decodeString(-47, -24818);
    cache[3918] = decodeString(-46, 20827);
    cache[3919] = decodeString(-45, -29559);
    cache[3920] = decodeString(-52, -22431);
    cache[3921] = decodeString(-51, 5530);
    cache[3922] = decodeString(-50, -11806);
    cache[3923] = decodeString(-49, 25901);
    cache[3924] = decodeString(-56, -4657);
    cache[3925] = decodeString(-55, -17112);
    cache[3926] = decodeString(-54, 21501);
    cache[3927] = decodeString(-53, -9946);
    cache[3928] = decodeString(-60, -23597);
    cache[3929] = decodeString(-59, -6661);
    cache[3930] = decodeString(-58, 27953);
    cache[3931] = decodeString(-57, -5012);
    cache[3932] = decodeString(-64, 23940);
    cache[3933] = decodeString(-63, -7725);
    cache[3934] = decodeString(-62, 8186);
    cache[3935] = decodeString(-61, -2708);
    cache[3936] = decodeString(-4, 11985);
    cache[3937] = decodeString(-3, -14941);
    cache[3938] = decodeString(-2, -21270);
    cache[3939] = decodeString(-1, 26841);
    cache[3940] = decodeString(-8, -3472);
    cache[3941] = decodeString(-7, -11505);
    cache[3942] = decodeString(-6, 5177);
    cache[3943] = decodeString(-5, 32761);
    cache[3944] = decodeString(-12, -25859);
    cache[3945] = decodeString(-11, -18677);
    cache[3946] = decodeString(-10, 14273);
    cache[3947] = decodeString(-9, 23413);
    cache[3948] = decodeString(-16, -20641);
    cache[3949] = decodeString(-15, 21318);
    cache[3950] = decodeString(-14, 29935);
    cache[3951] = decodeString(-13, 24623);
    cache[3952] = decodeString(-20, 17720);
    cache[3953] = decodeString(-19, 19961);
    cache[3954] = decodeString(-18, 22761);
    cache[3955] = decodeString(-17, -12024);
    cache[3956] = decodeString(-24, 5752);
    cache[3957] = decodeString(-23, -11730);
    cache[3958] = decodeString(-22, 5520);
    cache[3959] = decodeString(-21, -4985);
    cache[3960] = decodeString(-28, 19144);
    cache[3961] = decodeString(-27, -1641);
    cache[3962] = decodeString(-26, -21416);
    cache[3963] = decodeString(-25, 9810);
    cache[3964] = decodeString(-32, -18447);
    cache[3965] = decodeString(-31, -16272);
    cache[3966] = decodeString(-30, -19375);
    cache[3967] = decodeString(-29, -22295);
    cache[3968] = decodeString(-228, -13571);
    cache[3969] = decodeString(-227, -5684);
    cache[3970] = decodeString(-226, -10909);
    cache[3971] = decodeString(-225, -30295);
    cache[3972] = decodeString(-232, -15510);
    cache[3973] = decodeString(-231, 9054);
    cache[3974] = decodeString(-230, 20663);
    cache[3975] = decodeString(-229, 19063);
    cache[3976] = decodeString(-236, -17603);
    cache[3977] = decodeString(-235, -7757);
    cache[3978] = decodeString(-234, 13592);
    cache[3979] = decodeString(-233, -14847);
    cache[3980] = decodeString(-240, 11850);
    cache[3981] = decodeString(-239, 24909);
    cache[3982] = decodeString(-238, 2918);
    cache[3983] = decodeString(-237, -25758);
    cache[3984] = decodeString(-244, -26383);
    cache[3985] = decodeString(-243, 3396);
    cache[3986] = decodeString(-242, 1040);
    cache[3987] = decodeString(-241, 98);
    cache[3988] = decodeString(-248, 29836);
    cache[3989] = decodeString(-247, 9305);
    cache[3990] = decodeString(-246, 32505);
    cache[3991] = decodeString(-245, 21239);
    cache[3992] = decodeString(-252, 30187);
    cache[3993] = decodeString(-251, -18883);
    cache[3994] = decodeString(-250, -22851);
    cache[3995] = decodeString(-249, 31610);
    cache[3996] = decodeString(-256, -23196);
    cache[3997] = decodeString(-255, -16013);
    cache[3998] = decodeString(-254, -20767);
    cache[3999] = decodeString(-253, -6482);
    cache[4000] = decodeString(-196, 3298);
    cache[4001] = decodeString(-195, -25506);
    cache[4002] = decodeString(-194, 657);
    cache[4003] = decodeString(-193, 19603);
    cache[4004] = decodeString(-200, 15531);
    cache[4005] = decodeString(-199, 27125);
    cache[4006] = decodeString(-198, -3728);
    cache[4007] = decodeString(-197, -28279);
    cache[4008] = decodeString(-204, 27354);
    cache[4009] = decodeString(-203, -16402);
    cache[4010] = decodeString(-202, 19847);
    cache[4011] = decodeString(-201, 9088);
    cache[4012] = decodeString(-208, -26712);
    cache[4013] = decodeString(-207, 31639);
    cache[4014] = decodeString(-206, 26507);
    cache[4015] = decodeString(-205, 2597);
    cache[4016] = decodeString(-212, 29331);
    cache[4017] = decodeString(-211, 32408);
    cache[4018] = decodeString(-210, 20370);
    cache[4019] = decodeString(-209, -11854);
    cache[4020] = decodeString(-216, -13745);
    cache[4021] = decodeString(-215, 4767);
    cache[4022] = decodeString(-214, 31061);
    cache[4023] = decodeString(-213, 30214);
    cache[4024] = decodeString(-220, -31333);
    cache[4025] = decodeString(-219, -18555);
    cache[4026] = decodeString(-218, 20295);
    cache[4027] = decodeString(-217, 10861);
    cache[4028] = decodeString(-224, -10808);
    cache[4029] = decodeString(-223, 26801);
    cache[4030] = decodeString(-222, 18011);
    cache[4031] = decodeString(-221, 32236);
    cache[4032] = decodeString(-164, 29971);
    cache[4033] = decodeString(-163, -23627);
    cache[4034] = decodeString(-162, -18063);
    cache[4035] = decodeString(-161, -23777);
    cache[4036] = decodeString(-168, -11969);
    cache[4037] = decodeString(-167, -10863);
    cache[4038] = decodeString(-166, -30993);
    cache[4039] = decodeString(-165, 20724);
    cache[4040] = decodeString(-172, 20947);
    cache[4041] = decodeString(-171, 27810);
    cache[4042] = decodeString(-170, -12593);
    cache[4043] = decodeString(-169, -22278);
    cache[4044] = decodeString(-176, 28930);
    cache[4045] = decodeString(-175, -29484);
    cache[4046] = decodeString(-174, 2147);
    cache[4047] = decodeString(-173, 29284);
    cache[4048] = decodeString(-180, -8721);
    cache[4049] = decodeString(-179, -22862);
    cache[4050] = decodeString(-178, 31184);
    cache[4051] = decodeString(-177, 19530);
    cache[4052] = decodeString(-184, -10378);
    cache[4053] = decodeString(-183, -24401);
    cache[4054] = decodeString(-182, 16525);
    cache[4055] = decodeString(-181, 32308);
    cache[4056] = decodeString(-188, 28969);
    cache[4057] = decodeString(-187, 20791);
    cache[4058] = decodeString(-186, -4351);
    cache[4059] = decodeString(-185, -21760);
    cache[4060] = decodeString(-192, -12660);
    cache[4061] = decodeString(-191, 25492);
    cache[4062] = decodeString(-190, 6043);
    cache[4063] = decodeString(-189, -9159);
    cache[4064] = decodeString(-132, 3218);
    cache[4065] = decodeString(-131, 31571);
    cache[4066] = decodeString(-130, -5787);
    cache[4067] = decodeString(-129, -14889);
    cache[4068] = decodeString(-136, 16169);
    cache[4069] = decodeString(-135, 16540);
    cache[4070] = decodeString(-134, -238);
    cache[4071] = decodeString(-133, -29399);
    cache[4072] = decodeString(-140, 21183);
    cache[4073] = decodeString(-139, 16305);
    cache[4074] = decodeString(-138, 14824);
    cache[4075] = decodeString(-137, -11910);
    cache[4076] = decodeString(-144, 814);
    cache[4077] = decodeString(-143, -19726);
    cache[4078] = decodeString(-142, -6087);
    cache[4079] = decodeString(-141, -9441);
    cache[4080] = decodeString(-148, 27128);
    cache[4081] = decodeString(-147, 20857);
    cache[4082] = decodeString(-146, -27683);
    cache[4083] = decodeString(-145, 12881);
    cache[4084] = decodeString(-152, 13507);
    cache[4085] = decodeString(-151, 946);
    cache[4086] = decodeString(-150, 27252);
    cache[4087] = decodeString(-149, 1203);
    cache[4088] = decodeString(-156, 21688);
    cache[4089] = decodeString(-155, -17595);
    cache[4090] = decodeString(-154, 15312);
    cache[4091] = decodeString(-153, 30661);
    cache[4092] = decodeString(-160, -10621);
    cache[4093] = decodeString(-159, 12604);
    cache[4094] = decodeString(-158, -18802);
    cache[4095] = decodeString(-157, 23845);
    // The first arguments jump to a different range from this slot onward. Each slot is still
    // filled from its own pair.
    cache[4096] = decodeString(-8036, 4143);
    cache[4097] = decodeString(-8035, -32477);
    cache[4098] = decodeString(-8034, 27297);
    cache[4099] = decodeString(-8033, 24441);
    cache[4100] = decodeString(-8040, 24184);
    cache[4101] = decodeString(-8039, 30793);
    cache[4102] = decodeString(-8038, -15220);
    cache[4103] = decodeString(-8037, -25844);
    cache[4104] = decodeString(-8044, -32093);
    cache[4105] = decodeString(-8043, 25837);
    cache[4106] = decodeString(-8042, 5876);
    cache[4107] = decodeString(-8041, -30342);
    cache[4108] = decodeString(-8048, -24825);
    cache[4109] = decodeString(-8047, -2874);
    cache[4110] = decodeString(-8046, -29060);
    cache[4111] = decodeString(-8045, -27350);
    cache[4112] = decodeString(-8052, -9841);
    cache[4113] = decodeString(-8051, -11696);
    cache[4114] = decodeString(-8050, -12264);
    cache[4115] = decodeString(-8049, -9718);
    cache[4116] = decodeString(-8056, -29976);
    cache[4117] = decodeString(-8055, 1772);
    cache[4118] = decodeString(-8054, -31134);
    cache[4119] = decodeString(-8053, -11715);
    cache[4120] = decodeString(-8060, -18468);
    cache[4121] = decodeString(-8059, -30417);
    cache[4122] = decodeString(-8058, -6471);
    cache[4123] = decodeString(-8057, -3933);
    cache[4124] = decodeString(-8064, 9484);
    cache[4125] = decodeString(-8063, -20348);
    cache[4126] = decodeString(-8062, -2387);
    cache[4127] = decodeString(-8061, -32067);
    cache[4128] = decodeString(-8004, -11284);
    cache[4129] = decodeString(-8003, 7372);
    cache[4130] = decodeString(-8002, 6432);
    cache[4131] = decodeString(-8001, -12278);
    cache[4132] = decodeString(-8008, -2497);
    cache[4133] = decodeString(-8007, 11827);
    cache[4134] = decodeString(-8006, -6736);
    cache[4135] = decodeString(-8005, 6278);
    cache[4136] = decodeString(-8012, -24777);
    cache[4137] = decodeString(-8011, 673);
    cache[4138] = decodeString(-8010, -28665);
    cache[4139] = decodeString(-8009, 9724);
    cache[4140] = decodeString(-8016, -29230);
    cache[4141] = decodeString(-8015, 32073);
    cache[4142] = decodeString(-8014, -5287);
    cache[4143] = decodeString(-8013, 981);
    cache[4144] = decodeString(-8020, 1141);
    cache[4145] = decodeString(-8019, -13433);
    cache[4146] = decodeString(-8018, -11021);
    cache[4147] = decodeString(-8017, 4902);
    cache[4148] = decodeString(-8024, 31020);
    cache[4149] = decodeString(-8023, -22106);
    cache[4150] = decodeString(-8022, 14164);
    cache[4151] = decodeString(-8021, 24460);
    cache[4152] = decodeString(-8028, -23548);
    cache[4153] = decodeString(-8027, -22836);
    cache[4154] = decodeString(-8026, 15628);
    cache[4155] = decodeString(-8025, 14688);
    cache[4156] = decodeString(-8032, 1832);
    cache[4157] = decodeString(-8031, 28376);
    cache[4158] = decodeString(-8030, -13259);
    cache[4159] = decodeString(-8029, 28771);
    cache[4160] = decodeString(-7972, -29078);
    cache[4161] = decodeString(-7971, -27494);
    cache[4162] = decodeString(-7970, -30393);
    cache[4163] = decodeString(-7969, -11651);
    cache[4164] = decodeString(-7976, -16162);
    cache[4165] = decodeString(-7975, -24381);
    cache[4166] = decodeString(-7974, -26521);
    cache[4167] = decodeString(-7973, -16678);
    cache[4168] = decodeString(-7980, -6759);
    cache[4169] = decodeString(-7979, -3169);
    cache[4170] = decodeString(-7978, -7763);
    cache[4171] = decodeString(-7977, -13279);
    cache[4172] = decodeString(-7984, -14223);
    cache[4173] = decodeString(-7983, 27495);
    cache[4174] = decodeString(-7982, 19071);
    cache[4175] = decodeString(-7981, -24141);
    cache[4176] = decodeString(-7988, 24291);
    cache[4177] = decodeString(-7987, -20106);
    cache[4178] = decodeString(-7986, 28169);
    cache[4179] = decodeString(-7985, -8467);
    cache[4180] = decodeString(-7992, 11944);
    cache[4181] = decodeString(-7991, 15735);
    cache[4182] = decodeString(-7990, -28847);
    cache[4183] = decodeString(-7989, -32212);
    cache[4184] = decodeString(-7996, -27974);
    cache[4185] = decodeString(-7995, -8766);
    cache[4186] = decodeString(-7994, -14403);
    cache[4187] = decodeString(-7993, 16202);
    cache[4188] = decodeString(-8000, -14507);
    cache[4189] = decodeString(-7999, -4106);
    cache[4190] = decodeString(-7998, 7728);
    cache[4191] = decodeString(-7997, 798);
    cache[4192] = decodeString(-7940, -18222);
    cache[4193] = decodeString(-7939, 5792);
    cache[4194] = decodeString(-7938, 25120);
    cache[4195] = decodeString(-7937, 3885);
    cache[4196] = decodeString(-7944, -31931);
    cache[4197] = decodeString(-7943, -27919);
    cache[4198] = decodeString(-7942, 32005);
    cache[4199] = decodeString(-7941, -7751);
    cache[4200] = decodeString(-7948, -753);
    cache[4201] = decodeString(-7947, -1838);
    cache[4202] = decodeString(-7946, 22560);
    cache[4203] = decodeString(-7945, 15393);
    cache[4204] = decodeString(-7952, -3635);
    cache[4205] = decodeString(-7951, -32089);
    cache[4206] = decodeString(-7950, 128);
    cache[4207] = decodeString(-7949, -29707);
    cache[4208] = decodeString(-7956, -8554);
    cache[4209] = decodeString(-7955, 29634);
    cache[4210] = decodeString(-7954, -19035);
    cache[4211] = decodeString(-7953, -32330);
    cache[4212] = decodeString(-7960, -16536);
    cache[4213] = decodeString(-7959, -27975);
    cache[4214] = decodeString(-7958, 1883);
    cache[4215] = decodeString(-7957, -21833);
    cache[4216] = decodeString(-7964, 10167);
    cache[4217] = decodeString(-7963, -9899);
    cache[4218] = decodeString(-7962, -21657);
    cache[4219] = decodeString(-7961, -29759);
    cache[4220] = decodeString(-7968, -3375);
    cache[4221] = decodeString(-7967, 13039);
    cache[4222] = decodeString(-7966, -28268);
    cache[4223] = decodeString(-7965, 27275);
    cache[4224] = decodeString(-8164, 30167);
    cache[4225] = decodeString(-8163, -8440);
    cache[4226] = decodeString(-8162, -12109);
    cache[4227] = decodeString(-8161, 13526);
    cache[4228] = decodeString(-8168, 11598);
    cache[4229] = decodeString(-8167, -28871);
    cache[4230] = decodeString(-8166, 10827);
    cache[4231] = decodeString(-8165, 1635);
    cache[4232] = decodeString(-8172, 25917);
    cache[4233] = decodeString(-8171, 25162);
    cache[4234] = decodeString(-8170, -11294);
    cache[4235] = decodeString(-8169, 17386);
    cache[4236] = decodeString(-8176, -2333);
    cache[4237] = decodeString(-8175, -23899);
    cache[4238] = decodeString(-8174, 20099);
    cache[4239] = decodeString(-8173, -28854);
    cache[4240] = decodeString(-8180, -29351);
    cache[4241] = decodeString(-8179, -19146);
    cache[4242] = decodeString(-8178, -11025);
    cache[4243] = decodeString(-8177, -29080);
    cache[4244] = decodeString(-8184, -2851);
    cache[4245] = decodeString(-8183, -5196);
    cache[4246] = decodeString(-8182, 30331);
    cache[4247] = decodeString(-8181, 2831);
    cache[4248] = decodeString(-8188, 24940);
    cache[4249] = decodeString(-8187, 20082);
    cache[4250] = decodeString(-8186, -22556);
    cache[4251] = decodeString(-8185, -20143);
    cache[4252] = decodeString(-8192, 21631);
    cache[4253] = decodeString(-8191, 751);
    cache[4254] = decodeString(-8190, -22637);
    cache[4255] = decodeString(-8189, 32645);
    cache[4256] = decodeString(-8132, 11238);
    cache[4257] = decodeString(-8131, 4603);
    cache[4258] = decodeString(-8130, 22977);
    cache[4259] = decodeString(-8129, -9861);
    cache[4260] = decodeString(-8136, 16978);
    cache[4261] = decodeString(-8135, 21441);
    cache[4262] = decodeString(-8134, 27963);
    cache[4263] = decodeString(-8133, 21666);
    cache[4264] = decodeString(-8140, 20701);
    cache[4265] = decodeString(-8139, 28401);
    cache[4266] = decodeString(-8138, 8771);
    cache[4267] = decodeString(-8137, 26619);
    cache[4268] = decodeString(-8144, -27953);
    cache[4269] = decodeString(-8143, -24346);
    cache[4270] = decodeString(-8142, 17906);
    cache[4271] = decodeString(-8141, -14279);
    cache[4272] = decodeString(-8148, 7888);
    cache[4273] = decodeString(-8147, -11427);
    cache[4274] = decodeString(-8146, -7385);
    cache[4275] = decodeString(-8145, 10011);
    cache[4276] = decodeString(-8152, -15592);
    cache[4277] = decodeString(-8151, 11796);
    cache[4278] = decodeString(-8150, -2655);
    cache[4279] = decodeString(-8149, 5601);
    cache[4280] = decodeString(-8156, -26550);
    cache[4281] = decodeString(-8155, -2427);
    cache[4282] = decodeString(-8154, -3112);
    cache[4283] = decodeString(-8153, 271);
    cache[4284] = decodeString(-8160, -25201);
    cache[4285] = decodeString(-8159, -8528);
    cache[4286] = decodeString(-8158, -30013);
    cache[4287] = decodeString(-8157, -25794);
    cache[4288] = decodeString(-8100, 18562);
    cache[4289] = decodeString(-8099, -11550);
    cache[4290] = decodeString(-8098, -8030);
    cache[4291] = decodeString(-8097, -8540);
    cache[4292] = decodeString(-8104, 30733);
    cache[4293] = decodeString(-8103, -9171);
    cache[4294] = decodeString(-8102, 22429);
    cache[4295] = decodeString(-8101, -10850);
    cache[4296] = decodeString(-8108, -27255);
    cache[4297] = decodeString(-8107, -24004);
    cache[4298] = decodeString(-8106, -24025);
    cache[4299] = decodeString(-8105, 23812);
    cache[4300] = decodeString(-8112, 26187);
    cache[4301] = decodeString(-8111, 10164);
    cache[4302] = decodeString(-8110, -5802);
    cache[4303] = decodeString(-8109, 18095);
    cache[4304] = decodeString(-8116, 32258);
    cache[4305] = decodeString(-8115, -18174);
    cache[4306] = decodeString(-8114, -9972);
    cache[4307] = decodeString(-8113, -27605);
    cache[4308] = decodeString(-8120, -6907);
    cache[4309] = decodeString(-8119, -9204);
    cache[4310] = decodeString(-8118, -31154);
    cache[4311] = decodeString(-8117, 32188);
    cache[4312] = decodeString(-8124, 20720);
    cache[4313] = decodeString(-8123, -7506);
    cache[4314] = decodeString(-8122, 27272);
    cache[4315] = decodeString(-8121, -1612);
    cache[4316] = decodeString(-8128, 3090);
    cache[4317] = decodeString(-8127, -28541);
    cache[4318] = decodeString(-8126, -12272);
    cache[4319] = decodeString(-8125, 15162);
    cache[4320] = decodeString(-8068, 17104);
    cache[4321] = decodeString(-8067, -22815);
    cache[4322] = decodeString(-8066, -24523);
    cache[4323] = decodeString(-8065, 29010);
    cache[4324] = decodeString(-8072, 25707);
    cache[4325] = decodeString(-8071, -21347);
    cache[4326] = decodeString(-8070, 9337);
    cache[4327] = decodeString(-8069, 16173);
    cache[4328] = decodeString(-8076, 4590);
    cache[4329] = decodeString(-8075, 30536);
    cache[4330] = decodeString(-8074, 29271);
    cache[4331] = decodeString(-8073, 23651);
    cache[4332] = decodeString(-8080, -6380);
    cache[4333] = decodeString(-8079, -4525);
    cache[4334] = decodeString(-8078, 22350);
    cache[4335] = decodeString(-8077, 14043);
    cache[4336] = decodeString(-8084, 3768);
    cache[4337] = decodeString(-8083, 11280);
    cache[4338] = decodeString(-8082, 13526);
    cache[4339] = decodeString(-8081, -22792);
    cache[4340] = decodeString(-8088, 605);
    cache[4341] = decodeString(-8087, -19119);
    cache[4342] = decodeString(-8086, 4508);
    cache[4343] = decodeString(-8085, 25934);
    cache[4344] = decodeString(-8092, -28967);
    cache[4345] = decodeString(-8091, 18280);
    cache[4346] = decodeString(-8090, 2022);
    cache[4347] = decodeString(-8089, 27252);
    cache[4348] = decodeString(-8096, 16326);
    cache[4349] = decodeString(-8095, 13783);
    cache[4350] = decodeString(-8094, 11716);
    cache[4351] = decodeString(-8093, -32751);
    cache[4352] = decodeString(-7780, -25802);
    cache[4353] = decodeString(-7779, 6807);
    cache[4354] = decodeString(-7778, 4256);
    cache[4355] = decodeString(-7777, -30356);
    cache[4356] = decodeString(-7784, 2661);
    cache[4357] = decodeString(-7783, 6836);
    cache[4358] = decodeString(-7782, -21248);
    cache[4359] = decodeString(-7781, 5506);
    cache[4360] = decodeString(-7788, 6672);
    cache[4361] = decodeString(-7787, -19843);
    cache[4362] = decodeString(-7786, 63);
    cache[4363] = decodeString(-7785, -11244);
    cache[4364] = decodeString(-7792, -6676);
    cache[4365] = decodeString(-7791, 14720);
    cache[4366] = decodeString(-7790, 16324);
    cache[4367] = decodeString(-7789, 3382);
    cache[4368] = decodeString(-7796, 10521);
    cache[4369] = decodeString(-7795, -14295);
    cache[4370] = decodeString(-7794, 25867);
    cache[4371] = decodeString(-7793, -23469);
    cache[4372] = decodeString(-7800, -16801);
    cache[4373] = decodeString(-7799, -19913);
    cache[4374] = decodeString(-7798, 7669);
    cache[4375] = decodeString(-7797, 13373);
    cache[4376] = decodeString(-7804, 27198);
    cache[4377] = decodeString(-7803, -24442);
    cache[4378] = decodeString(-7802, 9366);
    cache[4379] = decodeString(-7801, 15986);
    cache[4380] = decodeString(-7808, 14858);
    cache[4381] = decodeString(-7807, -21982);
    cache[4382] = decodeString(-7806, 23725);
    cache[4383] = decodeString(-7805, 2209);
    cache[4384] = decodeString(-7748, 4385);
    cache[4385] = decodeString(-7747, 4748);
    cache[4386] = decodeString(-7746, -12254);
    cache[4387] = decodeString(-7745, -21654);
    cache[4388] = decodeString(-7752, -7124);
    cache[4389] = decodeString(-7751, -1479);
    cache[4390] = decodeString(-7750, -25366);
    cache[4391] = decodeString(-7749, -28453);
    cache[4392] = decodeString(-7756, 27578);
    cache[4393] = decodeString(-7755, -28457);
    cache[4394] = decodeString(-7754, 1503);
    cache[4395] = decodeString(-7753, -10016);
    cache[4396] = decodeString(-7760, 29964);
    cache[4397] = decodeString(-7759, 4682);
    cache[4398] = decodeString(-7758, -28301);
    cache[4399] = decodeString(-7757, -7488);
    cache[4400] = decodeString(-7764, 3701);
    cache[4401] = decodeString(-7763, 16640);
    cache[4402] = decodeString(-7762, 314);
    cache[4403] = decodeString(-7761, 4651);
    cache[4404] = decodeString(-7768, 14474);
    cache[4405] = decodeString(-7767, 32491);
    cache[4406] = decodeString(-7766, -6250);
    cache[4407] = decodeString(-7765, 2961);
    cache[4408] = decodeString(-7772, -21281);
    cache[4409] = decodeString(-7771, 22606);
    cache[4410] = decodeString(-7770, 3088);
    cache[4411] = decodeString(-7769, 10297);
    cache[4412] = decodeString(-7776, 29636);
    cache[4413] = decodeString(-7775, 5341);
    cache[4414] = decodeString(-7774, -9872);
    cache[4415] = decodeString(-7773, -20810);
    cache[4416] = decodeString(-7716, 26000);
    cache[4417] = decodeString(-7715, 17827);
    cache[4418] = decodeString(-7714, -7432);
    cache[4419] = decodeString(-7713, 19461);
    cache[4420] = decodeString(-7720, -18627);
    cache[4421] = decodeString(-7719, 20023);
    cache[4422] = decodeString(-7718, -25028);
    cache[4423] = decodeString(-7717, 122);
    cache[4424] = decodeString(-7724, -17229);
    cache[4425] = decodeString(-7723, 20366);
    cache[4426] = decodeString(-7722, -25885);
    cache[4427] = decodeString(-7721, -26942);
    cache[4428] = decodeString(-7728, -15619);
    cache[4429] = decodeString(-7727, 7732);
    cache[4430] = decodeString(-7726, -22519);
    cache[4431] = decodeString(-7725, 10028);
    cache[4432] = decodeString(-7732, 9383);
    cache[4433] = decodeString(-7731, 7527);
    cache[4434] = decodeString(-7730, 27574);
    cache[4435] = decodeString(-7729, 21000);
    cache[4436] = decodeString(-7736, 10626);
    cache[4437] = decodeString(-7735, -24578);
    cache[4438] = decodeString(-7734, -16976);
    cache[4439] = decodeString(-7733, 5358);
    cache[4440] = decodeString(-7740, 31048);
    cache[4441] = decodeString(-7739, 28595);
    cache[4442] = decodeString(-7738, -19695);
    cache[4443] = decodeString(-7737, -7160);
    cache[4444] = decodeString(-7744, 849);
    cache[4445] = decodeString(-7743, -18237);
    cache[4446] = decodeString(-7742, -9795);
    cache[4447] = decodeString(-7741, -21308);
    cache[4448] = decodeString(-7684, -6254);
    cache[4449] = decodeString(-7683, -26582);
    cache[4450] = decodeString(-7682, -785);
    cache[4451] = decodeString(-7681, 30726);
    cache[4452] = decodeString(-7688, -4551);
    cache[4453] = decodeString(-7687, 10978);
    cache[4454] = decodeString(-7686, 22986);
    cache[4455] = decodeString(-7685, -9755);
    cache[4456] = decodeString(-7692, 16792);
    cache[4457] = decodeString(-7691, -10158);
    cache[4458] = decodeString(-7690, 10004);
    cache[4459] = decodeString(-7689, -5484);
    cache[4460] = decodeString(-7696, 27106);
    cache[4461] = decodeString(-7695, 1369);
    cache[4462] = decodeString(-7694, 19462);
    cache[4463] = decodeString(-7693, 29880);
    cache[4464] = decodeString(-7700, 28626);
    cache[4465] = decodeString(-7699, 32053);
    cache[4466] = decodeString(-7698, -6837);
    cache[4467] = decodeString(-7697, -19640);
    cache[4468] = decodeString(-7704, -19872);
    cache[4469] = decodeString(-7703, -24068);
    cache[4470] = decodeString(-7702, 27456);
    cache[4471] = decodeString(-7701, -15902);
    cache[4472] = decodeString(-7708, 29754);
    cache[4473] = decodeString(-7707, -10195);
    cache[4474] = decodeString(-7706, 19061);
    cache[4475] = decodeString(-7705, -11262);
    cache[4476] = decodeString(-7712, -5284);
    cache[4477] = decodeString(-7711, -1687);
    cache[4478] = decodeString(-7710, 23571);
    cache[4479] = decodeString(-7709, -24620);
    cache[4480] = decodeString(-7908, 19635);
    cache[4481] = decodeString(-7907, -8633);
    cache[4482] = decodeString(-7906, 10071);
    cache[4483] = decodeString(-7905, 511);
    cache[4484] = decodeString(-7912, 17441);
    cache[4485] = decodeString(-7911, -7793);
    cache[4486] = decodeString(-7910, 3269);
    cache[4487] = decodeString(-7909, 24972);
    cache[4488] = decodeString(-7916, 22405);
    cache[4489] = decodeString(-7915, 30724);
    cache[4490] = decodeString(-7914, 8409);
    cache[4491] = decodeString(-7913, -2663);
    cache[4492] = decodeString(-7920, -14666);
    cache[4493] = decodeString(-7919, 16956);
    cache[4494] = decodeString(-7918, -26773);
    cache[4495] = decodeString(-7917, 14529);
    cache[4496] = decodeString(-7924, 27463);
    cache[4497] = decodeString(-7923, -22918);
    cache[4498] = decodeString(-7922, 9062);
    cache[4499] = decodeString(-7921, 28238);
    cache[4500] = decodeString(-7928, -32615);
    cache[4501] = decodeString(-7927, 28161);
    cache[4502] = decodeString(-7926, -12553);
    cache[4503] = decodeString(-7925, -2836);
    cache[4504] = decodeString(-7932, -4972);
    cache[4505] = decodeString(-7931, -24160);
    cache[4506] = decodeString(-7930, 2251);
    cache[4507] = decodeString(-7929, 15461);
    cache[4508] = decodeString(-7936, -23516);
    cache[4509] = decodeString(-7935, 16467);
    cache[4510] = decodeString(-7934, 1545);
    cache[4511] = decodeString(-7933, -28147);
    cache[4512] = decodeString(-7876, -29332);
    cache[4513] = decodeString(-7875, -17563);
    cache[4514] = decodeString(-7874, -16820);
    cache[4515] = decodeString(-7873, -19287);
    cache[4516] = decodeString(-7880, -22419);
    // This is the last slot written; the cache needs at least 4518 entries for this line to
    // succeed.
    cache[4517] = decodeString(-7879, -24099);
  }


  /**
   * Holds the shared lookup state as static members. Fill methods such as fillValues write into
   * cache, and the other members read from it.
   */


    // Stores the decoded strings for entries 4518..5874 of the cache
    private static void fillValues() {
        // Local alias of the static array, so every store below changes the shared cache itself,
        // not a copy. The field being final fixes only the reference; the slots stay writable.
        java.lang.Object[] values = ArgPacker.cache;
        // Each slot gets exactly one decodeString result, and the slots run in order with no gaps
        // from 4518 up. If a call throws, the method stops there: earlier slots keep their values
        // and all later slots stay as they were.
        values[4518] = decodeString(-7878, -19780);
        values[4519] = decodeString(-7877, -29508);
        values[4520] = decodeString(-7884, 29975);
        values[4521] = decodeString(-7883, -26650);
        values[4522] = decodeString(-7882, 21165);
        values[4523] = decodeString(-7881, 14267);
        values[4524] = decodeString(-7888, 15886);
        values[4525] = decodeString(-7887, 20264);
        values[4526] = decodeString(-7886, 16868);
        values[4527] = decodeString(-7885, 28526);
        values[4528] = decodeString(-7892, 17208);
        values[4529] = decodeString(-7891, -3147);
        values[4530] = decodeString(-7890, 17911);
        values[4531] = decodeString(-7889, -15316);
        values[4532] = decodeString(-7896, 31426);
        values[4533] = decodeString(-7895, 27725);
        values[4534] = decodeString(-7894, -32058);
        values[4535] = decodeString(-7893, -16483);
        values[4536] = decodeString(-7900, 20586);
        values[4537] = decodeString(-7899, 24689);
        values[4538] = decodeString(-7898, 26002);
        values[4539] = decodeString(-7897, 29971);
        values[4540] = decodeString(-7904, -7580);
        values[4541] = decodeString(-7903, 5178);
        values[4542] = decodeString(-7902, -1079);
        values[4543] = decodeString(-7901, 3891);
        values[4544] = decodeString(-7844, -10639);
        values[4545] = decodeString(-7843, -8645);
        values[4546] = decodeString(-7842, -18745);
        values[4547] = decodeString(-7841, -29196);
        values[4548] = decodeString(-7848, 339);
        values[4549] = decodeString(-7847, -9796);
        values[4550] = decodeString(-7846, -17572);
        values[4551] = decodeString(-7845, -28702);
        values[4552] = decodeString(-7852, 30040);
        values[4553] = decodeString(-7851, -2411);
        values[4554] = decodeString(-7850, 17057);
        values[4555] = decodeString(-7849, 11506);
        values[4556] = decodeString(-7856, -10140);
        values[4557] = decodeString(-7855, -24071);
        values[4558] = decodeString(-7854, -21738);
        values[4559] = decodeString(-7853, 27503);
        values[4560] = decodeString(-7860, 9708);
        values[4561] = decodeString(-7859, 21340);
        values[4562] = decodeString(-7858, 2081);
        values[4563] = decodeString(-7857, -32466);
        values[4564] = decodeString(-7864, 9192);
        values[4565] = decodeString(-7863, 24115);
        values[4566] = decodeString(-7862, 30209);
        values[4567] = decodeString(-7861, -11970);
        values[4568] = decodeString(-7868, -5926);
        values[4569] = decodeString(-7867, -27079);
        values[4570] = decodeString(-7866, -17793);
        values[4571] = decodeString(-7865, -28543);
        values[4572] = decodeString(-7872, 15429);
        values[4573] = decodeString(-7871, -14577);
        values[4574] = decodeString(-7870, -14918);
        values[4575] = decodeString(-7869, 28513);
        values[4576] = decodeString(-7812, -2961);
        values[4577] = decodeString(-7811, 27818);
        values[4578] = decodeString(-7810, 3302);
        values[4579] = decodeString(-7809, 7427);
        values[4580] = decodeString(-7816, -30830);
        values[4581] = decodeString(-7815, -12896);
        values[4582] = decodeString(-7814, -27902);
        values[4583] = decodeString(-7813, -21761);
        values[4584] = decodeString(-7820, 3262);
        values[4585] = decodeString(-7819, -22582);
        values[4586] = decodeString(-7818, -1458);
        values[4587] = decodeString(-7817, 17423);
        values[4588] = decodeString(-7824, 8126);
        values[4589] = decodeString(-7823, -31769);
        values[4590] = decodeString(-7822, -10005);
        values[4591] = decodeString(-7821, -23359);
        values[4592] = decodeString(-7828, 10622);
        values[4593] = decodeString(-7827, 17867);
        values[4594] = decodeString(-7826, 30798);
        values[4595] = decodeString(-7825, 16694);
        values[4596] = decodeString(-7832, -2067);
        values[4597] = decodeString(-7831, 21558);
        values[4598] = decodeString(-7830, 21840);
        values[4599] = decodeString(-7829, -31224);
        values[4600] = decodeString(-7836, -30248);
        values[4601] = decodeString(-7835, 15763);
        values[4602] = decodeString(-7834, -21886);
        values[4603] = decodeString(-7833, -29371);
        values[4604] = decodeString(-7840, 28368);
        values[4605] = decodeString(-7839, -2852);
        values[4606] = decodeString(-7838, -16976);
        values[4607] = decodeString(-7837, 3500);
        // From here on the first argument jumps to a new block of values, but the slot indices
        // still run on without a break. The order of the calls matters only if decodeString has
        // side effects; the shown code shows none.
        values[4608] = decodeString(-7524, -24644);
        values[4609] = decodeString(-7523, -13541);
        values[4610] = decodeString(-7522, -18220);
        values[4611] = decodeString(-7521, 19061);
        values[4612] = decodeString(-7528, 30626);
        values[4613] = decodeString(-7527, 18385);
        values[4614] = decodeString(-7526, 8251);
        values[4615] = decodeString(-7525, -30523);
        values[4616] = decodeString(-7532, -26973);
        values[4617] = decodeString(-7531, -26470);
        values[4618] = decodeString(-7530, -2068);
        values[4619] = decodeString(-7529, -22955);
        values[4620] = decodeString(-7536, -21790);
        values[4621] = decodeString(-7535, -18179);
        values[4622] = decodeString(-7534, 7039);
        values[4623] = decodeString(-7533, -19569);
        values[4624] = decodeString(-7540, 24772);
        values[4625] = decodeString(-7539, -12988);
        values[4626] = decodeString(-7538, -28618);
        values[4627] = decodeString(-7537, 4710);
        values[4628] = decodeString(-7544, -29290);
        values[4629] = decodeString(-7543, -11698);
        values[4630] = decodeString(-7542, 31018);
        values[4631] = decodeString(-7541, -913);
        values[4632] = decodeString(-7548, 1713);
        values[4633] = decodeString(-7547, -28646);
        values[4634] = decodeString(-7546, -31005);
        values[4635] = decodeString(-7545, 22879);
        values[4636] = decodeString(-7552, -9304);
        values[4637] = decodeString(-7551, 164);
        values[4638] = decodeString(-7550, -23724);
        values[4639] = decodeString(-7549, -26899);
        values[4640] = decodeString(-7492, 30878);
        values[4641] = decodeString(-7491, -19962);
        values[4642] = decodeString(-7490, -24933);
        values[4643] = decodeString(-7489, 5312);
        values[4644] = decodeString(-7496, -12055);
        values[4645] = decodeString(-7495, -20698);
        values[4646] = decodeString(-7494, -24133);
        values[4647] = decodeString(-7493, 23123);
        values[4648] = decodeString(-7500, 9181);
        values[4649] = decodeString(-7499, 4539);
        values[4650] = decodeString(-7498, -8133);
        values[4651] = decodeString(-7497, 5415);
        values[4652] = decodeString(-7504, -19281);
        values[4653] = decodeString(-7503, 7076);
        values[4654] = decodeString(-7502, -8142);
        values[4655] = decodeString(-7501, -32164);
        values[4656] = decodeString(-7508, 30158);
        values[4657] = decodeString(-7507, 17604);
        values[4658] = decodeString(-7506, 2848);
        values[4659] = decodeString(-7505, -8028);
        values[4660] = decodeString(-7512, -17223);
        values[4661] = decodeString(-7511, 18819);
        values[4662] = decodeString(-7510, 22217);
        values[4663] = decodeString(-7509, -26416);
        values[4664] = decodeString(-7516, 7970);
        values[4665] = decodeString(-7515, -5730);
        values[4666] = decodeString(-7514, -27350);
        values[4667] = decodeString(-7513, -26024);
        values[4668] = decodeString(-7520, -6233);
        values[4669] = decodeString(-7519, 26131);
        values[4670] = decodeString(-7518, 25262);
        values[4671] = decodeString(-7517, 23157);
        values[4672] = decodeString(-7460, -18081);
        values[4673] = decodeString(-7459, -28201);
        values[4674] = decodeString(-7458, 387);
        values[4675] = decodeString(-7457, -18459);
        values[4676] = decodeString(-7464, 12822);
        values[4677] = decodeString(-7463, -22709);
        values[4678] = decodeString(-7462, -15770);
        values[4679] = decodeString(-7461, -23868);
        values[4680] = decodeString(-7468, -6960);
        values[4681] = decodeString(-7467, -29399);
        values[4682] = decodeString(-7466, 18788);
        values[4683] = decodeString(-7465, -6953);
        values[4684] = decodeString(-7472, -7782);
        values[4685] = decodeString(-7471, -10056);
        values[4686] = decodeString(-7470, 14220);
        values[4687] = decodeString(-7469, -17312);
        values[4688] = decodeString(-7476, -32631);
        values[4689] = decodeString(-7475, -30937);
        values[4690] = decodeString(-7474, 731);
        values[4691] = decodeString(-7473, -12282);
        values[4692] = decodeString(-7480, 5794);
        values[4693] = decodeString(-7479, 7186);
        values[4694] = decodeString(-7478, 6222);
        values[4695] = decodeString(-7477, -16018);
        values[4696] = decodeString(-7484, -5170);
        values[4697] = decodeString(-7483, -7062);
        values[4698] = decodeString(-7482, 7120);
        values[4699] = decodeString(-7481, 8718);
        values[4700] = decodeString(-7488, -30304);
        values[4701] = decodeString(-7487, -16408);
        values[4702] = decodeString(-7486, -25998);
        values[4703] = decodeString(-7485, -15613);
        values[4704] = decodeString(-7428, 27360);
        values[4705] = decodeString(-7427, -794);
        values[4706] = decodeString(-7426, 6799);
        values[4707] = decodeString(-7425, 8822);
        values[4708] = decodeString(-7432, -20376);
        values[4709] = decodeString(-7431, 9319);
        values[4710] = decodeString(-7430, -13155);
        values[4711] = decodeString(-7429, -4472);
        values[4712] = decodeString(-7436, 23852);
        values[4713] = decodeString(-7435, 16212);
        values[4714] = decodeString(-7434, 16565);
        values[4715] = decodeString(-7433, 26844);
        values[4716] = decodeString(-7440, -27461);
        values[4717] = decodeString(-7439, 31863);
        values[4718] = decodeString(-7438, -16038);
        values[4719] = decodeString(-7437, -7534);
        values[4720] = decodeString(-7444, 14802);
        values[4721] = decodeString(-7443, -32585);
        values[4722] = decodeString(-7442, 19352);
        values[4723] = decodeString(-7441, 6586);
        values[4724] = decodeString(-7448, 9816);
        values[4725] = decodeString(-7447, -31887);
        values[4726] = decodeString(-7446, -30408);
        values[4727] = decodeString(-7445, 8144);
        values[4728] = decodeString(-7452, -10152);
        values[4729] = decodeString(-7451, 23195);
        values[4730] = decodeString(-7450, 28418);
        values[4731] = decodeString(-7449, -22358);
        values[4732] = decodeString(-7456, 12411);
        values[4733] = decodeString(-7455, 26103);
        values[4734] = decodeString(-7454, 20355);
        values[4735] = decodeString(-7453, -5950);
        values[4736] = decodeString(-7652, 30967);
        values[4737] = decodeString(-7651, -18439);
        values[4738] = decodeString(-7650, -17908);
        values[4739] = decodeString(-7649, 21372);
        values[4740] = decodeString(-7656, -32296);
        values[4741] = decodeString(-7655, 14747);
        values[4742] = decodeString(-7654, -14755);
        values[4743] = decodeString(-7653, -17143);
        values[4744] = decodeString(-7660, 30626);
        values[4745] = decodeString(-7659, -28295);
        values[4746] = decodeString(-7658, 20687);
        values[4747] = decodeString(-7657, -20890);
        values[4748] = decodeString(-7664, -24781);
        values[4749] = decodeString(-7663, 9111);
        values[4750] = decodeString(-7662, -27153);
        values[4751] = decodeString(-7661, 24233);
        values[4752] = decodeString(-7668, -22789);
        values[4753] = decodeString(-7667, -15153);
        values[4754] = decodeString(-7666, 6373);
        values[4755] = decodeString(-7665, -2293);
        values[4756] = decodeString(-7672, 6966);
        values[4757] = decodeString(-7671, -7230);
        values[4758] = decodeString(-7670, -26772);
        values[4759] = decodeString(-7669, 17059);
        values[4760] = decodeString(-7676, -18027);
        values[4761] = decodeString(-7675, -4384);
        values[4762] = decodeString(-7674, -24343);
        values[4763] = decodeString(-7673, -28462);
        values[4764] = decodeString(-7680, -5730);
        values[4765] = decodeString(-7679, -31076);
        values[4766] = decodeString(-7678, 15369);
        values[4767] = decodeString(-7677, 6979);
        values[4768] = decodeString(-7620, 9541);
        values[4769] = decodeString(-7619, -11032);
        values[4770] = decodeString(-7618, -15372);
        values[4771] = decodeString(-7617, 11759);
        values[4772] = decodeString(-7624, -3192);
        values[4773] = decodeString(-7623, 30195);
        values[4774] = decodeString(-7622, 20252);
        values[4775] = decodeString(-7621, 28228);
        values[4776] = decodeString(-7628, 21069);
        values[4777] = decodeString(-7627, -11267);
        values[4778] = decodeString(-7626, 15745);
        values[4779] = decodeString(-7625, -8828);
        values[4780] = decodeString(-7632, 26643);
        values[4781] = decodeString(-7631, 6335);
        values[4782] = decodeString(-7630, -30546);
        values[4783] = decodeString(-7629, -20944);
        values[4784] = decodeString(-7636, -29164);
        values[4785] = decodeString(-7635, 29881);
        values[4786] = decodeString(-7634, -26698);
        values[4787] = decodeString(-7633, 24100);
        values[4788] = decodeString(-7640, 29585);
        values[4789] = decodeString(-7639, -5342);
        values[4790] = decodeString(-7638, 14756);
        values[4791] = decodeString(-7637, 10866);
        values[4792] = decodeString(-7644, 4833);
        values[4793] = decodeString(-7643, -9848);
        values[4794] = decodeString(-7642, -4395);
        values[4795] = decodeString(-7641, -13372);
        values[4796] = decodeString(-7648, -11118);
        values[4797] = decodeString(-7647, 14128);
        values[4798] = decodeString(-7646, 22200);
        values[4799] = decodeString(-7645, 18258);
        values[4800] = decodeString(-7588, -14769);
        values[4801] = decodeString(-7587, 10132);
        values[4802] = decodeString(-7586, 21501);
        values[4803] = decodeString(-7585, 14583);
        values[4804] = decodeString(-7592, -23175);
        values[4805] = decodeString(-7591, -15885);
        values[4806] = decodeString(-7590, 29366);
        values[4807] = decodeString(-7589, 57);
        values[4808] = decodeString(-7596, 5400);
        values[4809] = decodeString(-7595, 31618);
        values[4810] = decodeString(-7594, 5391);
        values[4811] = decodeString(-7593, 30537);
        values[4812] = decodeString(-7600, 18541);
        values[4813] = decodeString(-7599, -16551);
        values[4814] = decodeString(-7598, -476);
        values[4815] = decodeString(-7597, 23428);
        values[4816] = decodeString(-7604, -15592);
        values[4817] = decodeString(-7603, -25585);
        values[4818] = decodeString(-7602, -13902);
        values[4819] = decodeString(-7601, -25408);
        values[4820] = decodeString(-7608, 24349);
        values[4821] = decodeString(-7607, -17700);
        values[4822] = decodeString(-7606, 4765);
        values[4823] = decodeString(-7605, -30442);
        values[4824] = decodeString(-7612, 16236);
        values[4825] = decodeString(-7611, -8515);
        values[4826] = decodeString(-7610, -29029);
        values[4827] = decodeString(-7609, 30809);
        values[4828] = decodeString(-7616, -29785);
        values[4829] = decodeString(-7615, -26735);
        values[4830] = decodeString(-7614, -30110);
        values[4831] = decodeString(-7613, -32004);
        values[4832] = decodeString(-7556, -3844);
        values[4833] = decodeString(-7555, -17191);
        values[4834] = decodeString(-7554, -17795);
        values[4835] = decodeString(-7553, -15452);
        values[4836] = decodeString(-7560, -10428);
        values[4837] = decodeString(-7559, -27294);
        values[4838] = decodeString(-7558, -1862);
        values[4839] = decodeString(-7557, -22476);
        values[4840] = decodeString(-7564, -19942);
        values[4841] = decodeString(-7563, -26618);
        values[4842] = decodeString(-7562, 8514);
        values[4843] = decodeString(-7561, 20349);
        values[4844] = decodeString(-7568, 15810);
        values[4845] = decodeString(-7567, -20861);
        values[4846] = decodeString(-7566, -27907);
        values[4847] = decodeString(-7565, 25879);
        values[4848] = decodeString(-7572, 9146);
        values[4849] = decodeString(-7571, 16583);
        values[4850] = decodeString(-7570, 32135);
        values[4851] = decodeString(-7569, 15912);
        values[4852] = decodeString(-7576, -16166);
        values[4853] = decodeString(-7575, -12153);
        values[4854] = decodeString(-7574, -20511);
        values[4855] = decodeString(-7573, 5434);
        values[4856] = decodeString(-7580, 28489);
        values[4857] = decodeString(-7579, 26331);
        values[4858] = decodeString(-7578, 25610);
        values[4859] = decodeString(-7577, 4473);
        values[4860] = decodeString(-7584, 24170);
        values[4861] = decodeString(-7583, 5050);
        values[4862] = decodeString(-7582, -2060);
        values[4863] = decodeString(-7581, -22639);
        values[4864] = decodeString(-7268, 26851);
        values[4865] = decodeString(-7267, -7396);
        values[4866] = decodeString(-7266, 9206);
        values[4867] = decodeString(-7265, 29459);
        values[4868] = decodeString(-7272, 24996);
        values[4869] = decodeString(-7271, 23889);
        values[4870] = decodeString(-7270, 5164);
        values[4871] = decodeString(-7269, -22953);
        values[4872] = decodeString(-7276, 15503);
        values[4873] = decodeString(-7275, 31841);
        values[4874] = decodeString(-7274, -32716);
        values[4875] = decodeString(-7273, -14149);
        values[4876] = decodeString(-7280, 5088);
        values[4877] = decodeString(-7279, -8144);
        values[4878] = decodeString(-7278, 29089);
        values[4879] = decodeString(-7277, -7657);
        values[4880] = decodeString(-7284, -22955);
        values[4881] = decodeString(-7283, -5433);
        values[4882] = decodeString(-7282, -22604);
        values[4883] = decodeString(-7281, 3386);
        values[4884] = decodeString(-7288, -6709);
        values[4885] = decodeString(-7287, -32104);
        values[4886] = decodeString(-7286, 23060);
        values[4887] = decodeString(-7285, 31359);
        values[4888] = decodeString(-7292, 24898);
        values[4889] = decodeString(-7291, -465);
        values[4890] = decodeString(-7290, 648);
        values[4891] = decodeString(-7289, 19274);
        values[4892] = decodeString(-7296, -31477);
        values[4893] = decodeString(-7295, 20516);
        values[4894] = decodeString(-7294, -8402);
        values[4895] = decodeString(-7293, -24473);
        values[4896] = decodeString(-7236, 5265);
        values[4897] = decodeString(-7235, 22006);
        values[4898] = decodeString(-7234, 17329);
        values[4899] = decodeString(-7233, 18684);
        values[4900] = decodeString(-7240, 19822);
        values[4901] = decodeString(-7239, -22543);
        values[4902] = decodeString(-7238, 22129);
        values[4903] = decodeString(-7237, 32376);
        values[4904] = decodeString(-7244, 22739);
        values[4905] = decodeString(-7243, 5456);
        values[4906] = decodeString(-7242, 5724);
        values[4907] = decodeString(-7241, 2414);
        values[4908] = decodeString(-7248, 19850);
        values[4909] = decodeString(-7247, 3671);
        values[4910] = decodeString(-7246, -21548);
        values[4911] = decodeString(-7245, 28864);
        values[4912] = decodeString(-7252, -26119);
        values[4913] = decodeString(-7251, -7142);
        values[4914] = decodeString(-7250, 14019);
        values[4915] = decodeString(-7249, -26101);
        values[4916] = decodeString(-7256, 28636);
        values[4917] = decodeString(-7255, -17337);
        values[4918] = decodeString(-7254, -24803);
        values[4919] = decodeString(-7253, -13026);
        values[4920] = decodeString(-7260, 23277);
        values[4921] = decodeString(-7259, -16731);
        values[4922] = decodeString(-7258, 25461);
        values[4923] = decodeString(-7257, 22477);
        values[4924] = decodeString(-7264, -1676);
        values[4925] = decodeString(-7263, 22073);
        values[4926] = decodeString(-7262, -18049);
        values[4927] = decodeString(-7261, 32348);
        values[4928] = decodeString(-7204, 26964);
        values[4929] = decodeString(-7203, -4503);
        values[4930] = decodeString(-7202, 14218);
        values[4931] = decodeString(-7201, -7279);
        values[4932] = decodeString(-7208, 5728);
        values[4933] = decodeString(-7207, -25948);
        values[4934] = decodeString(-7206, 21776);
        values[4935] = decodeString(-7205, 29795);
        values[4936] = decodeString(-7212, 8682);
        values[4937] = decodeString(-7211, -10195);
        values[4938] = decodeString(-7210, 29873);
        values[4939] = decodeString(-7209, -24495);
        values[4940] = decodeString(-7216, 20904);
        values[4941] = decodeString(-7215, 8318);
        values[4942] = decodeString(-7214, 21712);
        values[4943] = decodeString(-7213, -18467);
        values[4944] = decodeString(-7220, -16666);
        values[4945] = decodeString(-7219, 191);
        values[4946] = decodeString(-7218, 8624);
        values[4947] = decodeString(-7217, 3673);
        values[4948] = decodeString(-7224, 1486);
        values[4949] = decodeString(-7223, 14896);
        values[4950] = decodeString(-7222, -7758);
        values[4951] = decodeString(-7221, 22525);
        values[4952] = decodeString(-7228, -12907);
        values[4953] = decodeString(-7227, -28900);
        values[4954] = decodeString(-7226, -19526);
        values[4955] = decodeString(-7225, -14744);
        values[4956] = decodeString(-7232, -9896);
        values[4957] = decodeString(-7231, -8153);
        values[4958] = decodeString(-7230, -29637);
        values[4959] = decodeString(-7229, -7781);
        values[4960] = decodeString(-7172, -4331);
        values[4961] = decodeString(-7171, 13871);
        values[4962] = decodeString(-7170, -13000);
        values[4963] = decodeString(-7169, 11153);
        values[4964] = decodeString(-7176, -398);
        values[4965] = decodeString(-7175, 7687);
        values[4966] = decodeString(-7174, -9980);
        values[4967] = decodeString(-7173, 19852);
        values[4968] = decodeString(-7180, -16687);
        values[4969] = decodeString(-7179, 5963);
        values[4970] = decodeString(-7178, 31362);
        values[4971] = decodeString(-7177, 26849);
        values[4972] = decodeString(-7184, -13898);
        values[4973] = decodeString(-7183, -2788);
        values[4974] = decodeString(-7182, 9505);
        values[4975] = decodeString(-7181, -31613);
        values[4976] = decodeString(-7188, -6168);
        values[4977] = decodeString(-7187, 1423);
        values[4978] = decodeString(-7186, 18879);
        values[4979] = decodeString(-7185, 12700);
        values[4980] = decodeString(-7192, 16039);
        values[4981] = decodeString(-7191, -16093);
        values[4982] = decodeString(-7190, 9059);
        values[4983] = decodeString(-7189, -2654);
        values[4984] = decodeString(-7196, 28826);
        values[4985] = decodeString(-7195, 3175);
        values[4986] = decodeString(-7194, -23371);
        values[4987] = decodeString(-7193, -22350);
        values[4988] = decodeString(-7200, 31296);
        values[4989] = decodeString(-7199, -26389);
        values[4990] = decodeString(-7198, -181);
        values[4991] = decodeString(-7197, 6214);
        values[4992] = decodeString(-7396, 9071);
        values[4993] = decodeString(-7395, 29269);
        values[4994] = decodeString(-7394, -4828);
        values[4995] = decodeString(-7393, -14897);
        values[4996] = decodeString(-7400, 23065);
        values[4997] = decodeString(-7399, 18800);
        values[4998] = decodeString(-7398, 9600);
        values[4999] = decodeString(-7397, -8053);
        values[5000] = decodeString(-7404, 13493);
        values[5001] = decodeString(-7403, -1724);
        values[5002] = decodeString(-7402, 9270);
        values[5003] = decodeString(-7401, 5729);
        values[5004] = decodeString(-7408, -26334);
        values[5005] = decodeString(-7407, 22026);
        values[5006] = decodeString(-7406, 3227);
        values[5007] = decodeString(-7405, 24063);
        values[5008] = decodeString(-7412, -848);
        values[5009] = decodeString(-7411, 9155);
        values[5010] = decodeString(-7410, 18902);
        values[5011] = decodeString(-7409, 11778);
        values[5012] = decodeString(-7416, -15264);
        values[5013] = decodeString(-7415, 14302);
        values[5014] = decodeString(-7414, 23201);
        values[5015] = decodeString(-7413, -30228);
        values[5016] = decodeString(-7420, 3353);
        values[5017] = decodeString(-7419, -19718);
        values[5018] = decodeString(-7418, -14595);
        values[5019] = decodeString(-7417, 4909);
        values[5020] = decodeString(-7424, 9178);
        values[5021] = decodeString(-7423, -32418);
        values[5022] = decodeString(-7422, -5848);
        values[5023] = decodeString(-7421, 30112);
        values[5024] = decodeString(-7364, -25489);
        values[5025] = decodeString(-7363, -22200);
        values[5026] = decodeString(-7362, 15609);
        values[5027] = decodeString(-7361, -11928);
        values[5028] = decodeString(-7368, -2891);
        values[5029] = decodeString(-7367, -5133);
        values[5030] = decodeString(-7366, -13271);
        values[5031] = decodeString(-7365, 31964);
        values[5032] = decodeString(-7372, 11896);
        values[5033] = decodeString(-7371, 31618);
        values[5034] = decodeString(-7370, -6492);
        values[5035] = decodeString(-7369, -21230);
        values[5036] = decodeString(-7376, -8767);
        values[5037] = decodeString(-7375, -19655);
        values[5038] = decodeString(-7374, -24000);
        values[5039] = decodeString(-7373, -18746);
        values[5040] = decodeString(-7380, -1065);
        values[5041] = decodeString(-7379, -9675);
        values[5042] = decodeString(-7378, -9365);
        values[5043] = decodeString(-7377, -3133);
        values[5044] = decodeString(-7384, 2954);
        values[5045] = decodeString(-7383, -10618);
        values[5046] = decodeString(-7382, -11759);
        values[5047] = decodeString(-7381, 17516);
        values[5048] = decodeString(-7388, 1057);
        values[5049] = decodeString(-7387, 5935);
        values[5050] = decodeString(-7386, -3125);
        values[5051] = decodeString(-7385, -12972);
        values[5052] = decodeString(-7392, -12836);
        values[5053] = decodeString(-7391, 23270);
        values[5054] = decodeString(-7390, -12758);
        values[5055] = decodeString(-7389, -21396);
        values[5056] = decodeString(-7332, 9024);
        values[5057] = decodeString(-7331, 4606);
        values[5058] = decodeString(-7330, 19656);
        values[5059] = decodeString(-7329, -30982);
        values[5060] = decodeString(-7336, -28780);
        values[5061] = decodeString(-7335, 16478);
        values[5062] = decodeString(-7334, 8256);
        values[5063] = decodeString(-7333, 8113);
        values[5064] = decodeString(-7340, 9364);
        values[5065] = decodeString(-7339, -7904);
        values[5066] = decodeString(-7338, 16367);
        values[5067] = decodeString(-7337, 29261);
        values[5068] = decodeString(-7344, -4028);
        values[5069] = decodeString(-7343, 11385);
        values[5070] = decodeString(-7342, 30057);
        values[5071] = decodeString(-7341, 13185);
        values[5072] = decodeString(-7348, -11988);
        values[5073] = decodeString(-7347, -19737);
        values[5074] = decodeString(-7346, 4350);
        values[5075] = decodeString(-7345, 4570);
        values[5076] = decodeString(-7352, -11321);
        values[5077] = decodeString(-7351, -21226);
        values[5078] = decodeString(-7350, -24523);
        values[5079] = decodeString(-7349, -19586);
        values[5080] = decodeString(-7356, 12781);
        values[5081] = decodeString(-7355, 8693);
        values[5082] = decodeString(-7354, 10636);
        values[5083] = decodeString(-7353, -27896);
        values[5084] = decodeString(-7360, -12352);
        values[5085] = decodeString(-7359, -24778);
        values[5086] = decodeString(-7358, -8088);
        values[5087] = decodeString(-7357, -12708);
        values[5088] = decodeString(-7300, 3325);
        values[5089] = decodeString(-7299, 24128);
        values[5090] = decodeString(-7298, 23033);
        values[5091] = decodeString(-7297, -7310);
        values[5092] = decodeString(-7304, 8821);
        values[5093] = decodeString(-7303, -1543);
        values[5094] = decodeString(-7302, -773);
        values[5095] = decodeString(-7301, 23147);
        values[5096] = decodeString(-7308, -14044);
        values[5097] = decodeString(-7307, -31878);
        values[5098] = decodeString(-7306, -21537);
        values[5099] = decodeString(-7305, -726);
        values[5100] = decodeString(-7312, -2933);
        values[5101] = decodeString(-7311, -17232);
        values[5102] = decodeString(-7310, 27591);
        values[5103] = decodeString(-7309, -26245);
        values[5104] = decodeString(-7316, -18549);
        values[5105] = decodeString(-7315, -2200);
        values[5106] = decodeString(-7314, -28013);
        values[5107] = decodeString(-7313, 7531);
        values[5108] = decodeString(-7320, -56);
        values[5109] = decodeString(-7319, -1531);
        values[5110] = decodeString(-7318, 28171);
        values[5111] = decodeString(-7317, -29772);
        values[5112] = decodeString(-7324, -16536);
        values[5113] = decodeString(-7323, 19488);
        values[5114] = decodeString(-7322, 23324);
        values[5115] = decodeString(-7321, 15088);
        values[5116] = decodeString(-7328, -25151);
        values[5117] = decodeString(-7327, 8075);
        values[5118] = decodeString(-7326, -20855);
        values[5119] = decodeString(-7325, -26013);
        // Same pattern continues. Each call pairs a slot with its own fixed argument pair, so
        // moving a line changes which slot gets which result.
        values[5120] = decodeString(-7012, -6839);
        values[5121] = decodeString(-7011, 26761);
        values[5122] = decodeString(-7010, 21524);
        values[5123] = decodeString(-7009, 19759);
        values[5124] = decodeString(-7016, -21528);
        values[5125] = decodeString(-7015, -7936);
        values[5126] = decodeString(-7014, -25433);
        values[5127] = decodeString(-7013, 24018);
        values[5128] = decodeString(-7020, 32392);
        values[5129] = decodeString(-7019, 20767);
        values[5130] = decodeString(-7018, -26669);
        values[5131] = decodeString(-7017, 30086);
        values[5132] = decodeString(-7024, 30995);
        values[5133] = decodeString(-7023, -15225);
        values[5134] = decodeString(-7022, -24871);
        values[5135] = decodeString(-7021, -3828);
        values[5136] = decodeString(-7028, -17460);
        values[5137] = decodeString(-7027, 20263);
        values[5138] = decodeString(-7026, -16626);
        values[5139] = decodeString(-7025, -1761);
        values[5140] = decodeString(-7032, 6097);
        values[5141] = decodeString(-7031, 16566);
        values[5142] = decodeString(-7030, -27374);
        values[5143] = decodeString(-7029, 9985);
        values[5144] = decodeString(-7036, -7791);
        values[5145] = decodeString(-7035, -29907);
        values[5146] = decodeString(-7034, 11533);
        values[5147] = decodeString(-7033, -24909);
        values[5148] = decodeString(-7040, 20678);
        values[5149] = decodeString(-7039, 19836);
        values[5150] = decodeString(-7038, -1878);
        values[5151] = decodeString(-7037, -3855);
        values[5152] = decodeString(-6980, -6215);
        values[5153] = decodeString(-6979, -6674);
        values[5154] = decodeString(-6978, 23027);
        values[5155] = decodeString(-6977, -8751);
        values[5156] = decodeString(-6984, -22699);
        values[5157] = decodeString(-6983, 31508);
        values[5158] = decodeString(-6982, 20415);
        values[5159] = decodeString(-6981, 21137);
        values[5160] = decodeString(-6988, 22166);
        values[5161] = decodeString(-6987, 17084);
        values[5162] = decodeString(-6986, 32722);
        values[5163] = decodeString(-6985, -6624);
        values[5164] = decodeString(-6992, -8656);
        values[5165] = decodeString(-6991, -19164);
        values[5166] = decodeString(-6990, 17527);
        values[5167] = decodeString(-6989, -29416);
        values[5168] = decodeString(-6996, 30181);
        values[5169] = decodeString(-6995, -14282);
        values[5170] = decodeString(-6994, 25893);
        values[5171] = decodeString(-6993, 12654);
        values[5172] = decodeString(-7000, -19917);
        values[5173] = decodeString(-6999, -30972);
        values[5174] = decodeString(-6998, 17221);
        values[5175] = decodeString(-6997, -13664);
        values[5176] = decodeString(-7004, -11997);
        values[5177] = decodeString(-7003, 11042);
        values[5178] = decodeString(-7002, 16752);
        values[5179] = decodeString(-7001, -16553);
        values[5180] = decodeString(-7008, 7954);
        values[5181] = decodeString(-7007, -8639);
        values[5182] = decodeString(-7006, 26169);
        values[5183] = decodeString(-7005, 4910);
        values[5184] = decodeString(-6948, 4808);
        values[5185] = decodeString(-6947, -29581);
        values[5186] = decodeString(-6946, -28824);
        values[5187] = decodeString(-6945, 7295);
        values[5188] = decodeString(-6952, 18362);
        values[5189] = decodeString(-6951, -15402);
        values[5190] = decodeString(-6950, -31145);
        values[5191] = decodeString(-6949, 28273);
        values[5192] = decodeString(-6956, -19614);
        values[5193] = decodeString(-6955, 24724);
        values[5194] = decodeString(-6954, 29976);
        values[5195] = decodeString(-6953, 32143);
        values[5196] = decodeString(-6960, 27627);
        values[5197] = decodeString(-6959, 4151);
        values[5198] = decodeString(-6958, -3929);
        values[5199] = decodeString(-6957, -25859);
        values[5200] = decodeString(-6964, -19190);
        values[5201] = decodeString(-6963, -23358);
        values[5202] = decodeString(-6962, 17449);
        values[5203] = decodeString(-6961, 9444);
        values[5204] = decodeString(-6968, -9799);
        values[5205] = decodeString(-6967, 2127);
        values[5206] = decodeString(-6966, -19921);
        values[5207] = decodeString(-6965, 10552);
        values[5208] = decodeString(-6972, 24538);
        values[5209] = decodeString(-6971, -339);
        values[5210] = decodeString(-6970, -5892);
        values[5211] = decodeString(-6969, 12531);
        values[5212] = decodeString(-6976, -30003);
        values[5213] = decodeString(-6975, -7079);
        values[5214] = decodeString(-6974, -1915);
        values[5215] = decodeString(-6973, -4836);
        values[5216] = decodeString(-6916, -10872);
        values[5217] = decodeString(-6915, 22929);
        values[5218] = decodeString(-6914, -9830);
        values[5219] = decodeString(-6913, 12695);
        values[5220] = decodeString(-6920, 1999);
        values[5221] = decodeString(-6919, -5264);
        values[5222] = decodeString(-6918, -23992);
        values[5223] = decodeString(-6917, -9122);
        values[5224] = decodeString(-6924, -23098);
        values[5225] = decodeString(-6923, -30785);
        values[5226] = decodeString(-6922, -31630);
        values[5227] = decodeString(-6921, 8362);
        values[5228] = decodeString(-6928, 28400);
        values[5229] = decodeString(-6927, -28089);
        values[5230] = decodeString(-6926, -8820);
        values[5231] = decodeString(-6925, -29339);
        values[5232] = decodeString(-6932, -374);
        values[5233] = decodeString(-6931, 13483);
        values[5234] = decodeString(-6930, 32687);
        values[5235] = decodeString(-6929, 18265);
        values[5236] = decodeString(-6936, -7787);
        values[5237] = decodeString(-6935, -29144);
        values[5238] = decodeString(-6934, 23032);
        values[5239] = decodeString(-6933, -4588);
        values[5240] = decodeString(-6940, -25666);
        values[5241] = decodeString(-6939, -30391);
        values[5242] = decodeString(-6938, 3709);
        values[5243] = decodeString(-6937, -10567);
        values[5244] = decodeString(-6944, -5676);
        values[5245] = decodeString(-6943, -29221);
        values[5246] = decodeString(-6942, 26159);
        values[5247] = decodeString(-6941, -26621);
        values[5248] = decodeString(-7140, 6269);
        values[5249] = decodeString(-7139, 28735);
        values[5250] = decodeString(-7138, 26980);
        values[5251] = decodeString(-7137, 28866);
        values[5252] = decodeString(-7144, -1568);
        values[5253] = decodeString(-7143, -28244);
        values[5254] = decodeString(-7142, 17110);
        values[5255] = decodeString(-7141, 17954);
        values[5256] = decodeString(-7148, -8820);
        values[5257] = decodeString(-7147, -467);
        values[5258] = decodeString(-7146, -4223);
        values[5259] = decodeString(-7145, -16999);
        values[5260] = decodeString(-7152, 28042);
        values[5261] = decodeString(-7151, -9624);
        values[5262] = decodeString(-7150, 25977);
        values[5263] = decodeString(-7149, 29693);
        values[5264] = decodeString(-7156, 24618);
        values[5265] = decodeString(-7155, -1697);
        values[5266] = decodeString(-7154, 11350);
        values[5267] = decodeString(-7153, -28821);
        values[5268] = decodeString(-7160, 15925);
        values[5269] = decodeString(-7159, 8534);
        values[5270] = decodeString(-7158, 8576);
        values[5271] = decodeString(-7157, -20045);
        values[5272] = decodeString(-7164, -20550);
        values[5273] = decodeString(-7163, -12040);
        values[5274] = decodeString(-7162, 31116);
        values[5275] = decodeString(-7161, 16269);
        values[5276] = decodeString(-7168, 1452);
        values[5277] = decodeString(-7167, 2810);
        values[5278] = decodeString(-7166, 6988);
        values[5279] = decodeString(-7165, -8743);
        values[5280] = decodeString(-7108, -5810);
        values[5281] = decodeString(-7107, -22339);
        values[5282] = decodeString(-7106, -9439);
        values[5283] = decodeString(-7105, 19310);
        values[5284] = decodeString(-7112, -15781);
        values[5285] = decodeString(-7111, 9507);
        values[5286] = decodeString(-7110, 8180);
        values[5287] = decodeString(-7109, 20990);
        values[5288] = decodeString(-7116, 15904);
        values[5289] = decodeString(-7115, 6342);
        values[5290] = decodeString(-7114, 122);
        values[5291] = decodeString(-7113, -18433);
        values[5292] = decodeString(-7120, 18840);
        values[5293] = decodeString(-7119, 27984);
        values[5294] = decodeString(-7118, 15046);
        values[5295] = decodeString(-7117, 17456);
        values[5296] = decodeString(-7124, -2060);
        values[5297] = decodeString(-7123, -7490);
        values[5298] = decodeString(-7122, 32314);
        values[5299] = decodeString(-7121, -13609);
        values[5300] = decodeString(-7128, 20522);
        values[5301] = decodeString(-7127, 17002);
        values[5302] = decodeString(-7126, -20874);
        values[5303] = decodeString(-7125, -2702);
        values[5304] = decodeString(-7132, 31440);
        values[5305] = decodeString(-7131, -5680);
        values[5306] = decodeString(-7130, 11636);
        values[5307] = decodeString(-7129, 26384);
        values[5308] = decodeString(-7136, 31781);
        values[5309] = decodeString(-7135, -19271);
        values[5310] = decodeString(-7134, -18423);
        values[5311] = decodeString(-7133, -4390);
        values[5312] = decodeString(-7076, 12629);
        values[5313] = decodeString(-7075, 18561);
        values[5314] = decodeString(-7074, 2637);
        values[5315] = decodeString(-7073, -3095);
        values[5316] = decodeString(-7080, -21410);
        values[5317] = decodeString(-7079, 24725);
        values[5318] = decodeString(-7078, 17096);
        values[5319] = decodeString(-7077, 23186);
        values[5320] = decodeString(-7084, -26236);
        values[5321] = decodeString(-7083, -7033);
        values[5322] = decodeString(-7082, -30289);
        values[5323] = decodeString(-7081, -1050);
        values[5324] = decodeString(-7088, -25683);
        values[5325] = decodeString(-7087, -5462);
        values[5326] = decodeString(-7086, -6933);
        values[5327] = decodeString(-7085, -26053);
        values[5328] = decodeString(-7092, 25660);
        values[5329] = decodeString(-7091, 32271);
        values[5330] = decodeString(-7090, -7607);
        values[5331] = decodeString(-7089, 19236);
        values[5332] = decodeString(-7096, -16758);
        values[5333] = decodeString(-7095, -20533);
        values[5334] = decodeString(-7094, -29322);
        values[5335] = decodeString(-7093, 18256);
        values[5336] = decodeString(-7100, 73);
        values[5337] = decodeString(-7099, 12327);
        values[5338] = decodeString(-7098, -32318);
        values[5339] = decodeString(-7097, 15468);
        values[5340] = decodeString(-7104, 6918);
        values[5341] = decodeString(-7103, -17614);
        values[5342] = decodeString(-7102, 15074);
        values[5343] = decodeString(-7101, -10001);
        values[5344] = decodeString(-7044, -21359);
        values[5345] = decodeString(-7043, -12235);
        values[5346] = decodeString(-7042, -21298);
        values[5347] = decodeString(-7041, 11469);
        values[5348] = decodeString(-7048, 17150);
        values[5349] = decodeString(-7047, -9918);
        values[5350] = decodeString(-7046, -5127);
        values[5351] = decodeString(-7045, -1923);
        values[5352] = decodeString(-7052, -826);
        values[5353] = decodeString(-7051, 9969);
        values[5354] = decodeString(-7050, 24575);
        values[5355] = decodeString(-7049, 31724);
        values[5356] = decodeString(-7056, -11508);
        values[5357] = decodeString(-7055, -15915);
        values[5358] = decodeString(-7054, -11218);
        values[5359] = decodeString(-7053, 13598);
        values[5360] = decodeString(-7060, -21291);
        values[5361] = decodeString(-7059, -28353);
        values[5362] = decodeString(-7058, -18632);
        values[5363] = decodeString(-7057, -25496);
        values[5364] = decodeString(-7064, -15544);
        values[5365] = decodeString(-7063, 16123);
        values[5366] = decodeString(-7062, -22720);
        values[5367] = decodeString(-7061, 14215);
        values[5368] = decodeString(-7068, -538);
        values[5369] = decodeString(-7067, 17283);
        values[5370] = decodeString(-7066, -29394);
        values[5371] = decodeString(-7065, -28540);
        values[5372] = decodeString(-7072, 132);
        values[5373] = decodeString(-7071, -25951);
        values[5374] = decodeString(-7070, 4310);
        values[5375] = decodeString(-7069, -26992);
        values[5376] = decodeString(-6756, 4274);
        values[5377] = decodeString(-6755, -32137);
        values[5378] = decodeString(-6754, -21227);
        values[5379] = decodeString(-6753, -9732);
        values[5380] = decodeString(-6760, 26317);
        values[5381] = decodeString(-6759, 16144);
        values[5382] = decodeString(-6758, -19920);
        values[5383] = decodeString(-6757, -13227);
        values[5384] = decodeString(-6764, 31476);
        values[5385] = decodeString(-6763, -17173);
        values[5386] = decodeString(-6762, -17607);
        values[5387] = decodeString(-6761, 484);
        values[5388] = decodeString(-6768, -30026);
        values[5389] = decodeString(-6767, -25492);
        values[5390] = decodeString(-6766, 6137);
        values[5391] = decodeString(-6765, -9255);
        values[5392] = decodeString(-6772, 19099);
        values[5393] = decodeString(-6771, -5514);
        values[5394] = decodeString(-6770, -29450);
        values[5395] = decodeString(-6769, -9316);
        values[5396] = decodeString(-6776, 17494);
        values[5397] = decodeString(-6775, 2561);
        values[5398] = decodeString(-6774, -20961);
        values[5399] = decodeString(-6773, 25406);
        values[5400] = decodeString(-6780, 27937);
        values[5401] = decodeString(-6779, 27115);
        values[5402] = decodeString(-6778, -7470);
        values[5403] = decodeString(-6777, 13402);
        values[5404] = decodeString(-6784, 11284);
        values[5405] = decodeString(-6783, 8700);
        values[5406] = decodeString(-6782, -396);
        values[5407] = decodeString(-6781, 28953);
        values[5408] = decodeString(-6724, 5650);
        values[5409] = decodeString(-6723, -15249);
        values[5410] = decodeString(-6722, 4797);
        values[5411] = decodeString(-6721, -14080);
        values[5412] = decodeString(-6728, 8772);
        values[5413] = decodeString(-6727, 21576);
        values[5414] = decodeString(-6726, 1255);
        values[5415] = decodeString(-6725, -27680);
        values[5416] = decodeString(-6732, -5878);
        values[5417] = decodeString(-6731, -10138);
        values[5418] = decodeString(-6730, 16670);
        values[5419] = decodeString(-6729, 16814);
        values[5420] = decodeString(-6736, -27049);
        values[5421] = decodeString(-6735, -7977);
        values[5422] = decodeString(-6734, 29838);
        values[5423] = decodeString(-6733, 30460);
        values[5424] = decodeString(-6740, -29121);
        values[5425] = decodeString(-6739, 31459);
        values[5426] = decodeString(-6738, -13656);
        values[5427] = decodeString(-6737, 1270);
        values[5428] = decodeString(-6744, -16982);
        values[5429] = decodeString(-6743, -25347);
        values[5430] = decodeString(-6742, 20449);
        values[5431] = decodeString(-6741, 8669);
        values[5432] = decodeString(-6748, 20632);
        values[5433] = decodeString(-6747, -29465);
        values[5434] = decodeString(-6746, 18021);
        values[5435] = decodeString(-6745, 25282);
        values[5436] = decodeString(-6752, -8675);
        values[5437] = decodeString(-6751, -26702);
        values[5438] = decodeString(-6750, 23853);
        values[5439] = decodeString(-6749, -8570);
        values[5440] = decodeString(-6692, 27029);
        values[5441] = decodeString(-6691, 22327);
        values[5442] = decodeString(-6690, 25525);
        values[5443] = decodeString(-6689, -31142);
        values[5444] = decodeString(-6696, 14822);
        values[5445] = decodeString(-6695, -24286);
        values[5446] = decodeString(-6694, 18161);
        values[5447] = decodeString(-6693, 8756);
        values[5448] = decodeString(-6700, 10344);
        values[5449] = decodeString(-6699, -31133);
        values[5450] = decodeString(-6698, 1637);
        values[5451] = decodeString(-6697, -13590);
        values[5452] = decodeString(-6704, 19279);
        values[5453] = decodeString(-6703, -21916);
        values[5454] = decodeString(-6702, 20619);
        values[5455] = decodeString(-6701, -17761);
        values[5456] = decodeString(-6708, -13608);
        values[5457] = decodeString(-6707, -10011);
        values[5458] = decodeString(-6706, -7429);
        values[5459] = decodeString(-6705, -29821);
        values[5460] = decodeString(-6712, 17726);
        values[5461] = decodeString(-6711, 22490);
        values[5462] = decodeString(-6710, 2964);
        values[5463] = decodeString(-6709, -22061);
        values[5464] = decodeString(-6716, 25714);
        values[5465] = decodeString(-6715, -11775);
        values[5466] = decodeString(-6714, 4372);
        values[5467] = decodeString(-6713, 31062);
        values[5468] = decodeString(-6720, -10622);
        values[5469] = decodeString(-6719, 19403);
        values[5470] = decodeString(-6718, 6511);
        values[5471] = decodeString(-6717, 14875);
        values[5472] = decodeString(-6660, 12309);
        values[5473] = decodeString(-6659, 7906);
        values[5474] = decodeString(-6658, 6750);
        values[5475] = decodeString(-6657, -29889);
        values[5476] = decodeString(-6664, -11926);
        values[5477] = decodeString(-6663, 16240);
        values[5478] = decodeString(-6662, -8483);
        values[5479] = decodeString(-6661, -20961);
        values[5480] = decodeString(-6668, -25486);
        values[5481] = decodeString(-6667, 8658);
        values[5482] = decodeString(-6666, -24887);
        values[5483] = decodeString(-6665, 10980);
        values[5484] = decodeString(-6672, 16453);
        values[5485] = decodeString(-6671, 14780);
        values[5486] = decodeString(-6670, 22323);
        values[5487] = decodeString(-6669, 28711);
        values[5488] = decodeString(-6676, -21065);
        values[5489] = decodeString(-6675, -27356);
        values[5490] = decodeString(-6674, -16155);
        values[5491] = decodeString(-6673, -27296);
        values[5492] = decodeString(-6680, 27660);
        values[5493] = decodeString(-6679, -4322);
        values[5494] = decodeString(-6678, 8020);
        values[5495] = decodeString(-6677, -25911);
        values[5496] = decodeString(-6684, -18270);
        values[5497] = decodeString(-6683, -14358);
        values[5498] = decodeString(-6682, 17424);
        values[5499] = decodeString(-6681, 21277);
        values[5500] = decodeString(-6688, 14549);
        values[5501] = decodeString(-6687, -29834);
        values[5502] = decodeString(-6686, -10512);
        values[5503] = decodeString(-6685, 11938);
        values[5504] = decodeString(-6884, 2134);
        values[5505] = decodeString(-6883, -24024);
        values[5506] = decodeString(-6882, 22803);
        values[5507] = decodeString(-6881, -5954);
        values[5508] = decodeString(-6888, 21305);
        values[5509] = decodeString(-6887, -19137);
        values[5510] = decodeString(-6886, -8448);
        values[5511] = decodeString(-6885, -29158);
        values[5512] = decodeString(-6892, 9919);
        values[5513] = decodeString(-6891, -20889);
        values[5514] = decodeString(-6890, 6647);
        values[5515] = decodeString(-6889, -2472);
        values[5516] = decodeString(-6896, 161);
        values[5517] = decodeString(-6895, -15664);
        values[5518] = decodeString(-6894, 16069);
        values[5519] = decodeString(-6893, -15385);
        values[5520] = decodeString(-6900, -31476);
        values[5521] = decodeString(-6899, -30315);
        values[5522] = decodeString(-6898, -22853);
        values[5523] = decodeString(-6897, 16403);
        values[5524] = decodeString(-6904, 8948);
        values[5525] = decodeString(-6903, -20333);
        values[5526] = decodeString(-6902, 15386);
        values[5527] = decodeString(-6901, 9463);
        values[5528] = decodeString(-6908, -28497);
        values[5529] = decodeString(-6907, -2556);
        values[5530] = decodeString(-6906, 10230);
        values[5531] = decodeString(-6905, -14904);
        values[5532] = decodeString(-6912, -22241);
        values[5533] = decodeString(-6911, -31462);
        values[5534] = decodeString(-6910, 7991);
        values[5535] = decodeString(-6909, -16282);
        values[5536] = decodeString(-6852, -14030);
        values[5537] = decodeString(-6851, 5318);
        values[5538] = decodeString(-6850, -23202);
        values[5539] = decodeString(-6849, -27225);
        values[5540] = decodeString(-6856, 8697);
        values[5541] = decodeString(-6855, -4860);
        values[5542] = decodeString(-6854, 31441);
        values[5543] = decodeString(-6853, -7756);
        values[5544] = decodeString(-6860, -25240);
        values[5545] = decodeString(-6859, 28196);
        values[5546] = decodeString(-6858, -17971);
        values[5547] = decodeString(-6857, -6441);
        values[5548] = decodeString(-6864, 14797);
        values[5549] = decodeString(-6863, 21507);
        values[5550] = decodeString(-6862, 3113);
        values[5551] = decodeString(-6861, 16052);
        values[5552] = decodeString(-6868, 30579);
        values[5553] = decodeString(-6867, -5819);
        values[5554] = decodeString(-6866, -3296);
        values[5555] = decodeString(-6865, 17850);
        values[5556] = decodeString(-6872, -21054);
        values[5557] = decodeString(-6871, 10033);
        values[5558] = decodeString(-6870, -10342);
        values[5559] = decodeString(-6869, -3873);
        values[5560] = decodeString(-6876, 18808);
        values[5561] = decodeString(-6875, 30574);
        values[5562] = decodeString(-6874, 26650);
        values[5563] = decodeString(-6873, 20711);
        values[5564] = decodeString(-6880, -19193);
        values[5565] = decodeString(-6879, -26915);
        values[5566] = decodeString(-6878, 11484);
        values[5567] = decodeString(-6877, -16698);
        values[5568] = decodeString(-6820, -7538);
        values[5569] = decodeString(-6819, -17534);
        values[5570] = decodeString(-6818, 27651);
        values[5571] = decodeString(-6817, 26476);
        values[5572] = decodeString(-6824, 29915);
        values[5573] = decodeString(-6823, -24260);
        values[5574] = decodeString(-6822, -25614);
        values[5575] = decodeString(-6821, -24271);
        values[5576] = decodeString(-6828, -8726);
        values[5577] = decodeString(-6827, 5526);
        values[5578] = decodeString(-6826, 20022);
        values[5579] = decodeString(-6825, -22985);
        values[5580] = decodeString(-6832, -16634);
        values[5581] = decodeString(-6831, 21035);
        values[5582] = decodeString(-6830, 19240);
        values[5583] = decodeString(-6829, 6194);
        values[5584] = decodeString(-6836, 19863);
        values[5585] = decodeString(-6835, -15898);
        values[5586] = decodeString(-6834, 7496);
        values[5587] = decodeString(-6833, 26996);
        values[5588] = decodeString(-6840, -5914);
        values[5589] = decodeString(-6839, 6158);
        values[5590] = decodeString(-6838, 22121);
        values[5591] = decodeString(-6837, -22335);
        values[5592] = decodeString(-6844, 31963);
        values[5593] = decodeString(-6843, -8833);
        values[5594] = decodeString(-6842, -30793);
        values[5595] = decodeString(-6841, -30923);
        values[5596] = decodeString(-6848, -28499);
        values[5597] = decodeString(-6847, -24519);
        values[5598] = decodeString(-6846, -4220);
        values[5599] = decodeString(-6845, -28578);
        values[5600] = decodeString(-6788, -16511);
        values[5601] = decodeString(-6787, -32086);
        values[5602] = decodeString(-6786, -19814);
        values[5603] = decodeString(-6785, -12098);
        values[5604] = decodeString(-6792, -24245);
        values[5605] = decodeString(-6791, -29825);
        values[5606] = decodeString(-6790, -19316);
        values[5607] = decodeString(-6789, -27913);
        values[5608] = decodeString(-6796, 8099);
        values[5609] = decodeString(-6795, -20660);
        values[5610] = decodeString(-6794, 25019);
        values[5611] = decodeString(-6793, -4250);
        values[5612] = decodeString(-6800, -26146);
        values[5613] = decodeString(-6799, -20299);
        values[5614] = decodeString(-6798, 32088);
        values[5615] = decodeString(-6797, 30223);
        values[5616] = decodeString(-6804, -8139);
        values[5617] = decodeString(-6803, 27208);
        values[5618] = decodeString(-6802, -7715);
        values[5619] = decodeString(-6801, -17631);
        values[5620] = decodeString(-6808, -12095);
        values[5621] = decodeString(-6807, 9086);
        values[5622] = decodeString(-6806, -29493);
        values[5623] = decodeString(-6805, 30959);
        values[5624] = decodeString(-6812, -17949);
        values[5625] = decodeString(-6811, 666);
        values[5626] = decodeString(-6810, -11362);
        values[5627] = decodeString(-6809, -17341);
        values[5628] = decodeString(-6816, -780);
        values[5629] = decodeString(-6815, -19660);
        values[5630] = decodeString(-6814, 17895);
        values[5631] = decodeString(-6813, 31940);
        values[5632] = decodeString(-6500, -303);
        values[5633] = decodeString(-6499, -17455);
        values[5634] = decodeString(-6498, 21925);
        values[5635] = decodeString(-6497, -4761);
        values[5636] = decodeString(-6504, -15534);
        values[5637] = decodeString(-6503, 3153);
        values[5638] = decodeString(-6502, 11283);
        values[5639] = decodeString(-6501, -10417);
        values[5640] = decodeString(-6508, -3023);
        values[5641] = decodeString(-6507, 17732);
        values[5642] = decodeString(-6506, 12556);
        values[5643] = decodeString(-6505, -23719);
        values[5644] = decodeString(-6512, -6784);
        values[5645] = decodeString(-6511, -26241);
        values[5646] = decodeString(-6510, 20366);
        values[5647] = decodeString(-6509, -23026);
        values[5648] = decodeString(-6516, -16791);
        values[5649] = decodeString(-6515, -14571);
        values[5650] = decodeString(-6514, 23711);
        values[5651] = decodeString(-6513, -24102);
        values[5652] = decodeString(-6520, -2502);
        values[5653] = decodeString(-6519, 2422);
        values[5654] = decodeString(-6518, 416);
        values[5655] = decodeString(-6517, 26204);
        values[5656] = decodeString(-6524, -27075);
        values[5657] = decodeString(-6523, -22502);
        values[5658] = decodeString(-6522, 17054);
        values[5659] = decodeString(-6521, 30812);
        values[5660] = decodeString(-6528, 28165);
        values[5661] = decodeString(-6527, 32422);
        values[5662] = decodeString(-6526, 19418);
        values[5663] = decodeString(-6525, -29591);
        values[5664] = decodeString(-6468, -18277);
        values[5665] = decodeString(-6467, 21356);
        values[5666] = decodeString(-6466, -18636);
        values[5667] = decodeString(-6465, -28721);
        values[5668] = decodeString(-6472, -4855);
        values[5669] = decodeString(-6471, 31253);
        values[5670] = decodeString(-6470, 25437);
        values[5671] = decodeString(-6469, -29196);
        values[5672] = decodeString(-6476, -14920);
        values[5673] = decodeString(-6475, 30894);
        values[5674] = decodeString(-6474, 8802);
        values[5675] = decodeString(-6473, 20226);
        values[5676] = decodeString(-6480, 20943);
        values[5677] = decodeString(-6479, -12356);
        values[5678] = decodeString(-6478, -11898);
        values[5679] = decodeString(-6477, -27797);
        values[5680] = decodeString(-6484, -15186);
        values[5681] = decodeString(-6483, 27530);
        values[5682] = decodeString(-6482, -19302);
        values[5683] = decodeString(-6481, 2311);
        values[5684] = decodeString(-6488, 27004);
        values[5685] = decodeString(-6487, 26981);
        values[5686] = decodeString(-6486, 12258);
        values[5687] = decodeString(-6485, -1814);
        values[5688] = decodeString(-6492, -3373);
        values[5689] = decodeString(-6491, -30806);
        values[5690] = decodeString(-6490, 5503);
        values[5691] = decodeString(-6489, -17769);
        values[5692] = decodeString(-6496, -1631);
        values[5693] = decodeString(-6495, -24870);
        values[5694] = decodeString(-6494, -27632);
        values[5695] = decodeString(-6493, 4095);
        values[5696] = decodeString(-6436, 20144);
        values[5697] = decodeString(-6435, 9895);
        values[5698] = decodeString(-6434, 31304);
        values[5699] = decodeString(-6433, 3533);
        values[5700] = decodeString(-6440, -3575);
        values[5701] = decodeString(-6439, -5000);
        values[5702] = decodeString(-6438, -1115);
        values[5703] = decodeString(-6437, -17876);
        values[5704] = decodeString(-6444, -6215);
        values[5705] = decodeString(-6443, 15451);
        values[5706] = decodeString(-6442, -18859);
        values[5707] = decodeString(-6441, 19125);
        values[5708] = decodeString(-6448, 10069);
        values[5709] = decodeString(-6447, -31068);
        values[5710] = decodeString(-6446, -13775);
        values[5711] = decodeString(-6445, 5549);
        values[5712] = decodeString(-6452, -21399);
        values[5713] = decodeString(-6451, -6971);
        values[5714] = decodeString(-6450, -6638);
        values[5715] = decodeString(-6449, -27373);
        values[5716] = decodeString(-6456, -14785);
        values[5717] = decodeString(-6455, 1422);
        values[5718] = decodeString(-6454, -19683);
        values[5719] = decodeString(-6453, -12122);
        values[5720] = decodeString(-6460, -1765);
        values[5721] = decodeString(-6459, -16935);
        values[5722] = decodeString(-6458, 27391);
        values[5723] = decodeString(-6457, 18153);
        values[5724] = decodeString(-6464, 4183);
        values[5725] = decodeString(-6463, 16270);
        values[5726] = decodeString(-6462, 18857);
        values[5727] = decodeString(-6461, 30274);
        values[5728] = decodeString(-6404, -17284);
        values[5729] = decodeString(-6403, -13916);
        values[5730] = decodeString(-6402, 27755);
        values[5731] = decodeString(-6401, 2684);
        values[5732] = decodeString(-6408, -4444);
        values[5733] = decodeString(-6407, -5445);
        values[5734] = decodeString(-6406, 1156);
        values[5735] = decodeString(-6405, -24512);
        values[5736] = decodeString(-6412, -15332);
        values[5737] = decodeString(-6411, -3705);
        values[5738] = decodeString(-6410, -12286);
        values[5739] = decodeString(-6409, 27430);
        values[5740] = decodeString(-6416, 3598);
        values[5741] = decodeString(-6415, -19038);
        values[5742] = decodeString(-6414, 17994);
        values[5743] = decodeString(-6413, -32368);
        values[5744] = decodeString(-6420, -30080);
        values[5745] = decodeString(-6419, 4115);
        values[5746] = decodeString(-6418, -13654);
        values[5747] = decodeString(-6417, -6327);
        values[5748] = decodeString(-6424, -27317);
        values[5749] = decodeString(-6423, -27144);
        values[5750] = decodeString(-6422, 19358);
        values[5751] = decodeString(-6421, -29346);
        values[5752] = decodeString(-6428, 23716);
        values[5753] = decodeString(-6427, 24565);
        values[5754] = decodeString(-6426, 22078);
        values[5755] = decodeString(-6425, -28446);
        values[5756] = decodeString(-6432, -8628);
        values[5757] = decodeString(-6431, 557);
        values[5758] = decodeString(-6430, 7353);
        values[5759] = decodeString(-6429, 4773);
        values[5760] = decodeString(-6628, -26993);
        values[5761] = decodeString(-6627, -17882);
        values[5762] = decodeString(-6626, 24855);
        values[5763] = decodeString(-6625, 28732);
        values[5764] = decodeString(-6632, -24844);
        values[5765] = decodeString(-6631, 24627);
        values[5766] = decodeString(-6630, 20477);
        values[5767] = decodeString(-6629, 31079);
        values[5768] = decodeString(-6636, -1004);
        values[5769] = decodeString(-6635, 27298);
        values[5770] = decodeString(-6634, 30638);
        values[5771] = decodeString(-6633, 26130);
        values[5772] = decodeString(-6640, 11361);
        values[5773] = decodeString(-6639, -7949);
        values[5774] = decodeString(-6638, -11892);
        values[5775] = decodeString(-6637, -31411);
        values[5776] = decodeString(-6644, -20396);
        values[5777] = decodeString(-6643, -21396);
        values[5778] = decodeString(-6642, -19668);
        values[5779] = decodeString(-6641, -6758);
        values[5780] = decodeString(-6648, -8632);
        values[5781] = decodeString(-6647, -26794);
        values[5782] = decodeString(-6646, -29061);
        values[5783] = decodeString(-6645, 30188);
        values[5784] = decodeString(-6652, 5936);
        values[5785] = decodeString(-6651, -2636);
        values[5786] = decodeString(-6650, -23054);
        values[5787] = decodeString(-6649, -3164);
        values[5788] = decodeString(-6656, -11204);
        values[5789] = decodeString(-6655, 19583);
        values[5790] = decodeString(-6654, 23502);
        values[5791] = decodeString(-6653, 7218);
        values[5792] = decodeString(-6596, 32425);
        values[5793] = decodeString(-6595, -9848);
        values[5794] = decodeString(-6594, -30272);
        values[5795] = decodeString(-6593, 30408);
        values[5796] = decodeString(-6600, -20784);
        values[5797] = decodeString(-6599, 30410);
        values[5798] = decodeString(-6598, -26520);
        values[5799] = decodeString(-6597, -27385);
        values[5800] = decodeString(-6604, -10643);
        values[5801] = decodeString(-6603, 10563);
        values[5802] = decodeString(-6602, -20862);
        values[5803] = decodeString(-6601, 32565);
        values[5804] = decodeString(-6608, 4617);
        values[5805] = decodeString(-6607, 362);
        values[5806] = decodeString(-6606, 23707);
        values[5807] = decodeString(-6605, 10248);
        values[5808] = decodeString(-6612, -24650);
        values[5809] = decodeString(-6611, 26506);
        values[5810] = decodeString(-6610, 20085);
        values[5811] = decodeString(-6609, 9620);
        values[5812] = decodeString(-6616, 28719);
        values[5813] = decodeString(-6615, 23079);
        values[5814] = decodeString(-6614, 32098);
        values[5815] = decodeString(-6613, 9872);
        values[5816] = decodeString(-6620, -32248);
        values[5817] = decodeString(-6619, -31874);
        values[5818] = decodeString(-6618, 8961);
        values[5819] = decodeString(-6617, 22359);
        values[5820] = decodeString(-6624, 8548);
        values[5821] = decodeString(-6623, -20389);
        values[5822] = decodeString(-6622, 6562);
        values[5823] = decodeString(-6621, -31405);
        values[5824] = decodeString(-6564, 29847);
        values[5825] = decodeString(-6563, 3276);
        values[5826] = decodeString(-6562, 20034);
        values[5827] = decodeString(-6561, 21995);
        values[5828] = decodeString(-6568, 8429);
        values[5829] = decodeString(-6567, 32637);
        values[5830] = decodeString(-6566, -23726);
        values[5831] = decodeString(-6565, 32518);
        values[5832] = decodeString(-6572, 3359);
        values[5833] = decodeString(-6571, 21968);
        values[5834] = decodeString(-6570, 22347);
        values[5835] = decodeString(-6569, -6668);
        values[5836] = decodeString(-6576, -22280);
        values[5837] = decodeString(-6575, 31553);
        values[5838] = decodeString(-6574, 13053);
        values[5839] = decodeString(-6573, 9608);
        values[5840] = decodeString(-6580, -24674);
        values[5841] = decodeString(-6579, -12850);
        values[5842] = decodeString(-6578, 31367);
        values[5843] = decodeString(-6577, -25188);
        values[5844] = decodeString(-6584, -25284);
        values[5845] = decodeString(-6583, -20345);
        values[5846] = decodeString(-6582, -30243);
        values[5847] = decodeString(-6581, -10529);
        values[5848] = decodeString(-6588, 20316);
        values[5849] = decodeString(-6587, 18792);
        values[5850] = decodeString(-6586, 14725);
        values[5851] = decodeString(-6585, 8410);
        values[5852] = decodeString(-6592, -23589);
        values[5853] = decodeString(-6591, -26430);
        values[5854] = decodeString(-6590, 24779);
        values[5855] = decodeString(-6589, -26021);
        values[5856] = decodeString(-6532, -28284);
        values[5857] = decodeString(-6531, -31387);
        values[5858] = decodeString(-6530, 27561);
        values[5859] = decodeString(-6529, -5329);
        values[5860] = decodeString(-6536, 3922);
        values[5861] = decodeString(-6535, -12854);
        values[5862] = decodeString(-6534, 29301);
        values[5863] = decodeString(-6533, 24921);
        values[5864] = decodeString(-6540, -6853);
        values[5865] = decodeString(-6539, -23505);
        values[5866] = decodeString(-6538, 18544);
        values[5867] = decodeString(-6537, -1813);
        values[5868] = decodeString(-6544, -20545);
        values[5869] = decodeString(-6543, 19734);
        values[5870] = decodeString(-6542, -24130);
        values[5871] = decodeString(-6541, 10223);
        values[5872] = decodeString(-6548, -2970);
        values[5873] = decodeString(-6547, 29790);
        // This is the last slot written here. Readers of cache that need index 5874 or lower in
        // this range depend on fillValues having run to completion first.
        values[5874] = decodeString(-6546, 10102);
    }



  /**
   * This turns an encoded id into a Class. It loads the class by the name stored in
   * decryptedStrings the first time, then caches the Class object in place of the String.
   */
  private static Class resolveClass(long id, long is_interface) {
    // The id pair is mapped to a slot shared by cache and decryptedStrings. Both arrays must stay
    // index-aligned.
    int i = decryptString(id, is_interface);

    Object value = cache[i];
    try {
      // A slot still holding a String has not been resolved yet. Any other value is taken to be an
      // already loaded Class.
      if (value instanceof String) { // replace with class
        String str = decryptedStrings[i];
        // Class.forName uses the caller's loader and runs static initialisers. A load failure
        // surfaces as a RuntimeException carrying only ex.toString(), and the slot keeps its
        // String, so the next call retries.
        Class clas = Class.forName(str);
        cache[i] = clas;
        value = clas;
      }
    } catch (Exception ex) {
      throw new RuntimeException(ex.toString());
    }

    // The cast fails with ClassCastException if the slot was filled with a Field or Method by one
    // of the resolvers below.
    return (Class)value;
  }

  // Encoded field entry: <owner class id, base 36> '\b' <field name> '\b' <field type id, base 36>

  private static Field findField(Class owner, String name, Class type) {
    Field[] fields = owner.getDeclaredFields();

    for (Field candidate : fields) {
      if (candidate.getName().equals(name)) {
        if (candidate.getType() == type) {
          return candidate;
        }
      }
    }

    return null;
  }

  /**
   * This searches owner, then depth-first through its superinterfaces. It does not follow
   * superclasses, which resolveField handles itself.
   */
  private static Field findFieldInHierarchy(Class owner, String name, Class type) {
    Field field = findField(owner, name, type);

    if (field != null) {
      return field;
    }

    Class[] interfaces = owner.getInterfaces();
    // getInterfaces never returns null, and an empty array simply skips the loop.
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        Class interface_ = interfaces[i];
        field = findFieldInHierarchy(interface_, name, type);

        if (field != null) {
          return field;
        }
      }
    }

    return null;
  }

  /**
   * This resolves a field entry of the form described above. The result is cached in the slot
   * after the first successful lookup.
   */
  public static Field resolveField(long id, long is_interface) {
    int i = decryptString(id, is_interface);
    Object value = cache[i];
    if (value instanceof String) {
      String encrypted = decryptedStrings[i];
      // The entry must hold two '\b' separators. With fewer, indexOf returns -1 and substring
      // throws StringIndexOutOfBoundsException, which is not caught here.
      int index = encrypted.indexOf('\b');
      String firstPart = encrypted.substring(0, index);
      long owner_id = Long.parseLong(firstPart, 36);
      Class owner = resolveClass(owner_id, 0);

      // The name is everything between the first and second '\b', so a field name cannot itself
      // contain '\b'.
      int i1 = index + 1;
      int i2 = encrypted.indexOf('\b', i1);
      String name = encrypted.substring(i1, i2);

      int i3 = i2 + 1;
      String type_str = encrypted.substring(i3);
      long type_id = Long.parseLong(type_str, 36);
      Class type = resolveClass(type_id, 0);

      // Fields are searched on each class first, then on that class's interfaces, before moving to
      // the superclass. So a field on a nearer class's interface beats one declared on a farther
      // superclass.
      Class current = owner;
      while (true) {
        Field field = findField(current, name, type);
        if (field != null) {
          // The resolved Field replaces the String in the shared cache slot, so later calls for
          // the same id skip parsing and the search.
          cache[i] = field;
          return field;
        }

        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int j = 0; j < interfaces.length; j++) {
            Class interface_ = interfaces[j];
            field = findFieldInHierarchy(interface_, name, type);

            if (field != null) {
              cache[i] = field;
              return field;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // Interfaces and primitives have no superclass. The walk then goes on from the class with
        // the fixed id, and ends only when a class named java.lang.Object is reached.
        if (current == null) {
          current = resolveClass(137373135105003L, 0);
        }
      }

      // When no match is found, nothing is cached, so every later call for the same id repeats the
      // full search and throws again.
      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchFieldException").append(" in ").append(owner.getName()).append(' ');
      buffer.append(type.getName()).append(' ');
      buffer.append(name);

      throw new RuntimeException(buffer.toString());
    } else {
      return (Field)value;
    }
  }

  /**
   * A method is accepted only if its name, return type and every parameter type match exactly. The
   * first declared match in getDeclaredMethods order is returned.
   */
  private static Method findMethod(Class owner, String name, Class returnType, int argsAmount, Class[] expectedArgTypes) {
    Method[] methods = owner.getDeclaredMethods();

    for (Method candidate : methods) {
      if (candidate.getName().equals(name)) {
        if (candidate.getReturnType() == returnType) {
          Class[] argTypes = candidate.getParameterTypes();

          if (argTypes.length == argsAmount) {
            boolean ok = true;

            // This relies on expectedArgTypes holding at least argsAmount entries.
            for (int i = 0; i < argsAmount; i++) {
              if (argTypes[i] != expectedArgTypes[i]) {
                ok = false;
                break;
              }
            }

            if (ok) {
              return candidate;
            }
          }
        }
      }
    }

    return null;
  }

  /**
   * This checks owner's own declarations, then its superinterfaces depth-first. Superclasses are
   * left to the caller.
   */
  private static Method findMethodInHierarchy(Class owner, String name, Class returnType, int argsAmount, Class[] expectedArgTypes) {
    Method method = findMethod(owner, name, returnType, argsAmount, expectedArgTypes);

    if (method != null) {
      return method;
    }

    Class[] interfaces = owner.getInterfaces();
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        Class interface_ = interfaces[i];
        method = findMethodInHierarchy(interface_, name, returnType, argsAmount, expectedArgTypes);

        if (method != null) {
          return method;
        }
      }
    }

    return null;
  }

  /**
   * This resolves a method entry: <owner id> '\b' <name> '\b' <param type ids separated by '\b'>
   * '\b' <return type id>, with all ids in base 36.
   */
  public static Method resolveMethod(long id, long is_interface) {
    int i = decryptString(id, is_interface);
    Object value = cache[i];
    if (value instanceof String) {
      String encrypted = decryptedStrings[i];

      int index = encrypted.indexOf('\b');
      String firstPart = encrypted.substring(0, index);
      long owner_id = Long.parseLong(firstPart, 36);
      Class owner = resolveClass(owner_id, 0);

      int i1 = index + 1;
      // Despite the name, this is the separator after the method name, not a parenthesis.
      int parenthesisIndex = encrypted.indexOf('\b', i1);
      String name = encrypted.substring(i1, parenthesisIndex);

      // count the type ids after the name; the last one is the return type
      int argsCount = -1;
      // The loop counts every '\b' after the name, so argsCount ends as the number of type ids
      // (parameters plus the return type). For "k\bfoo\b1a\b2b\b3c" the separators after "foo" are
      // two, so argsCount is 3 and argCount is 2.
      int newIndex = parenthesisIndex;
      do {
        argsCount++;
        newIndex++; // skip separator char

        newIndex = encrypted.indexOf('\b', newIndex);
      } while (newIndex > -1);

      // The last type id is the return type, so the parameter count is one less. An entry with no
      // type ids after the name gives argCount -1, and the array allocation below throws
      // NegativeArraySizeException.
      int argCount = argsCount - 1;
      Class[] argTypes = new Class[argCount];

      Class returnType = null;

      int index2 = parenthesisIndex + 1;
      for (int j = 0; j < argsCount; j++) {
        // The return-type id is the last segment and has no trailing '\b', so on the final pass
        // indexOf returns -1 and substring(index2, -1) throws. Only the parameter segments parse
        // as written.
        int separatorIndex = encrypted.indexOf('\b', index2);

        String typeStr = encrypted.substring(index2, separatorIndex);

        // Type ids are base 36, like the owner id. A non-numeric segment throws
        // NumberFormatException, which escapes uncached.
        long type_id = Long.parseLong(typeStr, 36);
        Class type = resolveClass(type_id, 0);

        if (j < argCount) {
          argTypes[j] = type;
        } else {
          returnType = type;
        }

        index2 = separatorIndex + 1;
      }

      // The first pass looks only at declared methods of the owner and its superclasses.
      // Interfaces are searched only in the second pass, so a class method always wins over an
      // interface method with the same signature.
      Class current = owner;
      while (true) {
        // Matching needs the exact name, the identical return Class and identical parameter
        // Classes in order. No widening, boxing or subtype match is tried.
        Method method = findMethod(current, name, returnType, argCount, argTypes);
        if (method != null) {
          cache[i] = method;
          return method;
        }

        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();

        // A null superclass (an interface or primitive owner) resolves the fixed id only for its
        // side effect and ends the class pass. The interface pass below starts again from the
        // owner.
        if (current == null) {
          resolveClass(137373135105003L, 0);
          break;
        }
      }

      // The second pass walks the same superclass chain but searches each class's interfaces
      // recursively through findMethodInHierarchy.
      current = owner;
      while (true) {
        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (int j = 0; j < interfaces.length; j++) {
            Class interface_ = interfaces[j];
            Method method = findMethodInHierarchy(interface_, name, returnType, argCount, argTypes);

            if (method != null) {
              // An interface match is cached the same way as a class match.
              cache[i] = method;
              return method;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // After a null superclass, the walk continues from the class with the fixed id. If that
        // class is not java.lang.Object and has no superclass of its own, the loop does not end.
        if (current == null) {
          current = resolveClass(137373135105003L, 0);
        }
      }

      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException").append(" in ");
      buffer.append(owner.getName()).append(' ');
      // The failure text lists owner, return type, name and parameter types, so a stale entry can
      // be traced to the signature it names.
      buffer.append(returnType.getName()).append(' ');
      buffer.append(name).append('(');
      for (int j = 0; j < argCount; j++) {
        buffer.append(argTypes[j].getName());
        if (j + 1 < argCount) {
          buffer.append(", ");
        }
      }
      buffer.append(')');

      throw new RuntimeException(buffer.toString());
    } else {
      return (Method)value;
    }
  }


/**
 * Each packArgs overload copies its arguments, in order, into a new Object array, boxing
 * primitives to Long, Integer, Byte or Boolean. Overloads differ only by parameter types, so
 * callers pick one by their exact static argument types.
 */
public static Object[] packArgs(Object arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg) {
    return new Object[]{arg};
}

/**
 * This returns a new zero-length array on every call, so callers may not rely on identity.
 */
public static Object[] packEmpty() {
    return new Object[]{};
}

public static Object[] packArgs(Object arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

/**
 * An int becomes Integer and a long becomes Long. A reflective target expecting the other type
 * fails when invoked.
 */
public static Object[] packArgs(int arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(boolean arg) {
    return new Object[]{arg};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, byte arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, byte arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, int arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, long arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, long arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, byte arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, boolean arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, byte arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3, byte arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(int arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, boolean arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, int arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, long arg8, boolean arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, Object arg4, long arg5, Object arg6, long arg7, Object arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, int arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4, boolean arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, Object arg6, Object arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, int arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, Object arg2, int arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, long arg4, Object arg5, long arg6, int arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(long arg1, byte arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(boolean arg1, long arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, long arg4, long arg5, Object arg6, Object arg7, Object arg8, byte arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, int arg5, Object arg6, Object arg7, long arg8, Object arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, long arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4, Object arg5, Object arg6, byte arg7, Object arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, byte arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, int arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(Object arg1, Object arg2, int arg3, long arg4, boolean arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(int arg1, Object arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, boolean arg2) {
    return new Object[]{arg1, arg2};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, boolean arg5, long arg6, byte arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(long arg1, boolean arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, long arg2, boolean arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, byte arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, boolean arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, boolean arg5, Object arg6, boolean arg7, Object arg8, boolean arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, long arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(long arg1, long arg2, long arg3, byte arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, long arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6, long arg7, byte arg8, long arg9) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9};
}

public static Object[] packArgs(Object arg1, boolean arg2, boolean arg3, long arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, boolean arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, boolean arg3, long arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, boolean arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, byte arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3, boolean arg4, Object arg5, long arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, boolean arg2, long arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3, Object arg4, boolean arg5, long arg6, Object arg7, byte arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(boolean arg1, long arg2, boolean arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, boolean arg2, byte arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, boolean arg2, boolean arg3, long arg4, byte arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, long arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(boolean arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(boolean arg1, long arg2, byte arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, Object arg4, Object arg5, boolean arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6, long arg7) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7};
}

public static Object[] packArgs(Object arg1, boolean arg2, Object arg3) {
    return new Object[]{arg1, arg2, arg3};
}

/**
 * This is the widest overload, with eleven slots. The order of its arguments matches the parameter
 * order at the call site.
 */
public static Object[] packArgs(Object arg1, Object arg2, Object arg3, long arg4, Object arg5, boolean arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11};
}

public static Object[] packArgs(Object arg1, long arg2, Object arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(long arg1, Object arg2, Object arg3, byte arg4, Object arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, int arg2, long arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, int arg2, int arg3) {
    return new Object[]{arg1, arg2, arg3};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, boolean arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

public static Object[] packArgs(long arg1, boolean arg2, Object arg3, Object arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
}

public static Object[] packArgs(Object arg1, Object arg2, long arg3, Object arg4, Object arg5, Object arg6, Object arg7, boolean arg8) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8};
}

public static Object[] packArgs(long arg1, Object arg2, byte arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5, arg6};
}

  /**
   * Static helpers that collect their arguments, in order, into a fresh Object array. Each overload
   * has a distinct sequence of parameter types, so a call site binds to the exact signature and its
   * primitives are boxed without widening. A long stays a Long, and a byte stays a Byte rather than
   * becoming an Integer.
   */

  /**
   * The long in the fifth position is boxed to Long, and a null Object argument becomes a null
   * element.
   */
  public static Object[] packArgs(Object first, Object second, Object third, Object fourth, long fifth, Object sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * Same shape as the overload above, except the long comes first. The array positions follow the
   * parameter order exactly.
   */
  public static Object[] packArgs(long first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * The boolean is boxed to Boolean at index 5, and the long to Long at index 4.
   */
  public static Object[] pack(Object first, Object second, Object third, Object fourth, long fifth, boolean sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * The two ints are boxed to Integer at indexes 2 and 3, and seventh is the last element.
   */
  public static Object[] pack(Object first, Object second, int third, int fourth, long fifth, boolean sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  /**
   * The byte stays a Byte at index 2. Callers that cast it back must expect Byte, not Integer.
   */
  public static Object[] pack(Object first, long second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, Object second, Object third, Object fourth, int fifth, boolean sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  public static Object[] pack(long first, Object second, Object third, Object fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, Object second, Object third, long fourth, Object fifth, byte sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  /**
   * The char is boxed to Character at index 3. That is the only difference from the byte/int
   * overload with the same leading types.
   */
  public static Object[] pack(Object first, long second, byte third, char fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, Object second, long third, Object fourth, Object fifth, byte sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(boolean first, long second, Object third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, int second, long third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * The char is boxed to Character and the long to Long, giving an array of exactly two elements.
   */
  public static Object[] pack(char first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(Object first, Object second, int third, int fourth, int fifth, int sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(Object first, int second, Object third, int fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  /**
   * The byte argument is boxed to Byte, giving an array of exactly two elements.
   */
  public static Object[] pack(Object first, byte second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(Object first, int second, int third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, int fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, Object second, byte third, int fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, int second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, Object third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, Object second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(long first, Object second, boolean third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, int second, int third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, int third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(boolean first, boolean second, long third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, Object second, Object third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, int second, int third, long fourth, Object fifth, byte sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * This is the longest form, and the eight elements keep the parameter order. Index 5 is a Byte
   * and index 6 is an Integer.
   */
  public static Object[] pack(int first, Object second, long third, Object fourth, Object fifth, byte sixth, int seventh, Object eighth) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
  }

  public static Object[] pack(long first, int second, Object third, Object fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, int second, Object third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, int second, long third, Object fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, long second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, int third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, Object second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, int third, int fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, byte second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, int second, int third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, boolean second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(long first, byte second, boolean third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, boolean second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, Object second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(long first, Object second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, byte third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(boolean first, int second, Object third, long fourth, int fifth, int sixth, byte seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  public static Object[] pack(long first, boolean second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, boolean second, long third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, byte third, boolean fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, byte second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, long second, int third) {
    return new Object[]{first, second, third};
  }

  /**
   * Three longs and a byte; the byte is boxed to Byte at index 2, and the other three elements are
   * Long.
   */
  public static Object[] pack(long first, long second, byte third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * All three ints are boxed to Integer.
   */
  public static Object[] pack(int first, int second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, int second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, int third, long fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, Object second, int third, byte fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth, Object fifth, int sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(long first, Boolean second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, long second, char third) {
    return new Object[]{first, second, third};
  }

  // the shapes of the licensing core's calls that match no overload above, or more than one
  public static Object[] pack(Object... args) {
    return args;
  }

  public static Object[] packArgs(Object arg1, int arg2, Object arg3, int arg4, int arg5) {
    return new Object[]{arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArgs(Object arg1, long arg2, byte arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(long arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(Object arg1, int arg2, int arg3, long arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  public static Object[] packArgs(long arg1, Object arg2, byte arg3, int arg4) {
    return new Object[]{arg1, arg2, arg3, arg4};
  }

  /**
   * The leading int is boxed to Integer, and the three Object arguments are stored as given,
   * including null.
   */
  public static Object[] pack(int first, Object second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  // Decodes the entry selected by id with the given key, caching the interned result.
  private static String decodeString(int id, int key) {
    // The slot is the low 16 bits of id XORed with a fixed mask, so only those 16 bits of id
    // matter and the slot always falls in 0..65535. For example, id 0xf09c gives slot 0. Both name
    // arrays must be at least as long as the highest slot any caller can reach.
    int slot = (id ^ 0xfffff09c) & '\uffff';
    // Each slot is decoded at most once per stored result. Later calls with the same id return the
    // cached string, whatever key they pass.
    if (decodedNames[slot] == null) {
      // An entry must be non-empty, because chars[0] is read unconditionally and an empty string
      // would throw ArrayIndexOutOfBoundsException. Decoding works on a copy of the chars, so
      // encodedNames keeps the encoded form.
      char[] chars = encodedNames[slot].toCharArray();
      int seed = 0;
      // The seed comes from the low byte of the still-encoded first char, so any bits above 8 in
      // that char are ignored here. Every case maps to a value in 0..255, and 255 is handled by
      // the default branch.
      switch (chars[0] & 255) {
        case 0: seed = 157; break;
        case 1: seed = 42; break;
        case 2: seed = 3; break;
        case 3: seed = 101; break;
        case 4: seed = 39; break;
        case 5: seed = 137; break;
        case 6: seed = 86; break;
        case 7: seed = 103; break;
        case 8: seed = 116; break;
        case 9: seed = 84; break;
        case 10: seed = 227; break;
        case 11: seed = 37; break;
        case 12: seed = 143; break;
        case 13: seed = 174; break;
        case 14: seed = 99; break;
        case 15: seed = 8; break;
        case 16: seed = 73; break;
        case 17: seed = 70; break;
        case 18: seed = 175; break;
        case 19: seed = 20; break;
        case 20: seed = 68; break;
        case 21: seed = 220; break;
        case 22: seed = 89; break;
        case 23: seed = 242; break;
        case 24: seed = 57; break;
        case 25: seed = 81; break;
        case 26: seed = 211; break;
        case 27: seed = 110; break;
        case 28: seed = 67; break;
        case 29: seed = 231; break;
        case 30: seed = 240; break;
        case 31: seed = 16; break;
        case 32: seed = 12; break;
        case 33: seed = 5; break;
        case 34: seed = 178; break;
        case 35: seed = 250; break;
        case 36: seed = 139; break;
        case 37: seed = 216; break;
        case 38: seed = 221; break;
        case 39: seed = 22; break;
        case 40: seed = 207; break;
        case 41: seed = 149; break;
        case 42: seed = 97; break;
        case 43: seed = 28; break;
        case 44: seed = 239; break;
        case 45: seed = 4; break;
        case 46: seed = 202; break;
        case 47: seed = 198; break;
        case 48: seed = 92; break;
        case 49: seed = 229; break;
        case 50: seed = 13; break;
        case 51: seed = 27; break;
        case 52: seed = 83; break;
        case 53: seed = 193; break;
        case 54: seed = 87; break;
        case 55: seed = 119; break;
        case 56: seed = 63; break;
        case 57: seed = 125; break;
        case 58: seed = 10; break;
        case 59: seed = 151; break;
        case 60: seed = 188; break;
        case 61: seed = 31; break;
        case 62: seed = 130; break;
        case 63: seed = 222; break;
        case 64: seed = 113; break;
        case 65: seed = 196; break;
        case 66: seed = 224; break;
        case 67: seed = 181; break;
        case 68: seed = 173; break;
        case 69: seed = 9; break;
        case 70: seed = 183; break;
        case 71: seed = 233; break;
        case 72: seed = 65; break;
        case 73: seed = 32; break;
        case 74: seed = 117; break;
        case 75: seed = 251; break;
        case 76: seed = 145; break;
        case 77: seed = 185; break;
        case 78: seed = 78; break;
        case 79: seed = 124; break;
        case 80: seed = 215; break;
        case 81: seed = 24; break;
        case 82: seed = 182; break;
        case 83: seed = 82; break;
        case 84: seed = 249; break;
        case 85: seed = 228; break;
        case 86: seed = 176; break;
        case 87: seed = 122; break;
        case 88: seed = 133; break;
        case 89: seed = 199; break;
        case 90: seed = 111; break;
        case 91: seed = 200; break;
        case 92: seed = 154; break;
        case 93: seed = 171; break;
        case 94: seed = 71; break;
        case 95: seed = 146; break;
        case 96: seed = 201; break;
        case 97: seed = 60; break;
        case 98: seed = 148; break;
        case 99: seed = 17; break;
        case 100: seed = 167; break;
        case 101: seed = 90; break;
        case 102: seed = 18; break;
        case 103: seed = 47; break;
        case 104: seed = 95; break;
        case 105: seed = 112; break;
        case 106: seed = 205; break;
        case 107: seed = 217; break;
        case 108: seed = 48; break;
        case 109: seed = 55; break;
        case 110: seed = 121; break;
        case 111: seed = 45; break;
        case 112: seed = 140; break;
        case 113: seed = 158; break;
        case 114: seed = 254; break;
        case 115: seed = 79; break;
        case 116: seed = 172; break;
        case 117: seed = 41; break;
        case 118: seed = 135; break;
        case 119: seed = 132; break;
        case 120: seed = 226; break;
        case 121: seed = 53; break;
        case 122: seed = 25; break;
        case 123: seed = 252; break;
        case 124: seed = 190; break;
        case 125: seed = 33; break;
        case 126: seed = 134; break;
        case 127: seed = 50; break;
        case 128: seed = 105; break;
        case 129: seed = 107; break;
        case 130: seed = 136; break;
        case 131: seed = 189; break;
        case 132: seed = 138; break;
        case 133: seed = 128; break;
        case 134: seed = 160; break;
        case 135: seed = 253; break;
        case 136: seed = 30; break;
        case 137: seed = 184; break;
        case 138: seed = 36; break;
        case 139: seed = 74; break;
        case 140: seed = 120; break;
        case 141: seed = 129; break;
        case 142: seed = 88; break;
        case 143: seed = 161; break;
        case 144: seed = 62; break;
        case 145: seed = 15; break;
        case 146: seed = 197; break;
        case 147: seed = 94; break;
        case 148: seed = 142; break;
        case 149: seed = 141; break;
        case 150: seed = 219; break;
        case 151: seed = 209; break;
        case 152: seed = 213; break;
        case 153: seed = 147; break;
        case 154: seed = 169; break;
        case 155: seed = 6; break;
        case 156: seed = 44; break;
        case 157: seed = 2; break;
        case 158: seed = 52; break;
        case 159: seed = 11; break;
        case 160: seed = 153; break;
        case 161: seed = 156; break;
        case 162: seed = 43; break;
        case 163: seed = 208; break;
        case 164: seed = 35; break;
        case 165: seed = 166; break;
        case 166: seed = 245; break;
        case 167: seed = 54; break;
        case 168: seed = 164; break;
        case 169: seed = 203; break;
        case 170: seed = 191; break;
        case 171: seed = 247; break;
        case 172: seed = 165; break;
        case 173: seed = 26; break;
        case 174: seed = 212; break;
        case 175: seed = 170; break;
        case 176: seed = 118; break;
        case 177: seed = 238; break;
        case 178: seed = 236; break;
        case 179: seed = 179; break;
        case 180: seed = 177; break;
        case 181: seed = 126; break;
        case 182: seed = 144; break;
        case 183: seed = 49; break;
        case 184: seed = 234; break;
        case 185: seed = 204; break;
        case 186: seed = 96; break;
        case 187: seed = 241; break;
        case 188: seed = 85; break;
        case 189: seed = 206; break;
        case 190: seed = 255; break;
        case 191: seed = 246; break;
        case 192: seed = 235; break;
        case 193: seed = 223; break;
        case 194: seed = 244; break;
        case 195: seed = 80; break;
        case 196: seed = 210; break;
        case 197: seed = 38; break;
        case 198: seed = 162; break;
        case 199: seed = 237; break;
        case 200: seed = 150; break;
        case 201: seed = 100; break;
        case 202: seed = 104; break;
        case 203: seed = 232; break;
        case 204: seed = 59; break;
        case 205: seed = 56; break;
        case 206: seed = 19; break;
        case 207: seed = 34; break;
        case 208: seed = 14; break;
        case 209: seed = 186; break;
        case 210: seed = 46; break;
        case 211: seed = 29; break;
        case 212: seed = 98; break;
        case 213: seed = 109; break;
        case 214: seed = 58; break;
        case 215: seed = 69; break;
        case 216: seed = 75; break;
        case 217: seed = 248; break;
        case 218: seed = 77; break;
        case 219: seed = 64; break;
        case 220: seed = 243; break;
        case 221: seed = 180; break;
        case 222: seed = 76; break;
        case 223: seed = 163; break;
        case 224: seed = 225; break;
        case 225: seed = 0; break;
        case 226: seed = 214; break;
        case 227: seed = 218; break;
        case 228: seed = 40; break;
        case 229: seed = 159; break;
        case 230: seed = 7; break;
        case 231: seed = 131; break;
        case 232: seed = 155; break;
        case 233: seed = 230; break;
        case 234: seed = 72; break;
        case 235: seed = 23; break;
        case 236: seed = 108; break;
        case 237: seed = 61; break;
        case 238: seed = 114; break;
        case 239: seed = 192; break;
        case 240: seed = 115; break;
        case 241: seed = 91; break;
        case 242: seed = 168; break;
        case 243: seed = 106; break;
        case 244: seed = 1; break;
        case 245: seed = 123; break;
        case 246: seed = 187; break;
        case 247: seed = 93; break;
        case 248: seed = 152; break;
        case 249: seed = 21; break;
        case 250: seed = 195; break;
        case 251: seed = 127; break;
        case 252: seed = 66; break;
        case 253: seed = 51; break;
        case 254: seed = 102; break;
        default: seed = 194;
      }

      // The low byte of key minus the seed is wrapped into 0..255. For example, key 0x1234 with
      // seed 157 gives 52 - 157 = -105, which becomes 151.
      int evenKey = (key & 255) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // This takes bits 8..15 of key; anything above bit 15 has no effect. For example, key 0x1234
      // gives 0x12 = 18 before the seed is subtracted.
      int oddKey = ((key & '\uffff') >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions are decoded with two independent keys that alternate. Position 0 is
      // decoded as well, even though its raw low byte has already been used to pick the seed.
      for(int pos = 0; pos < chars.length; ++pos) {
        if (pos % 2 == 0) {
          chars[pos] = (char)(chars[pos] ^ evenKey);
          // The next even-position key is the decoded char XORed with the previous key rotated
          // right by 3 within 8 bits, then masked back to 0..255. For example, a key of 0x01
          // rotates to 0x20. Each char therefore depends on every earlier decoded char in the same
          // stream, so the loop must run strictly from left to right.
          evenKey = (chars[pos] ^ (evenKey >>> 3 | evenKey << 5)) & 255;
        } else {
          chars[pos] = (char)(chars[pos] ^ oddKey);
          // This is the same feedback rule as the even stream, applied only to odd positions. The
          // two streams never feed into each other.
          oddKey = (chars[pos] ^ (oddKey >>> 3 | oddKey << 5)) & 255;
        }
      }

      // Interning means equal decoded strings share one instance, so callers comparing them by
      // identity still match.
      decodedNames[slot] = (new String(chars)).intern();
    }

    // The returned value is whatever the first successful decode for this slot produced.
    return decodedNames[slot];
  }
}
