/* Stand-in for the in-car device's RPC library libboboRpc.so: keeps the device's music list in memory and answers Jniutil's calls. */
#include <jni.h>
#include <pthread.h>
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/statvfs.h>

typedef struct {
    int duration, id, lyric_is, played, size_;
    char *ftp_path, *lyric_path, *music, *path, *singer, *suffix, *tag;
} Music;

/* The record's keys in the order the app writes them; text fields are char *, the others int. */
static const struct { const char *key; int text; size_t offset; } FIELDS[] = {
    {"duration", 0, offsetof(Music, duration)}, {"ftp_path", 1, offsetof(Music, ftp_path)},
    {"id", 0, offsetof(Music, id)}, {"lyric_is", 0, offsetof(Music, lyric_is)},
    {"lyric_path", 1, offsetof(Music, lyric_path)}, {"music", 1, offsetof(Music, music)},
    {"path", 1, offsetof(Music, path)}, {"played", 0, offsetof(Music, played)},
    {"singer", 1, offsetof(Music, singer)}, {"size_", 0, offsetof(Music, size_)},
    {"suffix", 1, offsetof(Music, suffix)}, {"tag", 1, offsetof(Music, tag)},
};
#define FIELD_COUNT (sizeof(FIELDS) / sizeof(FIELDS[0]))

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Music *musics;
static int music_count, music_capacity, next_id = 1;
static char device_ip[64];

typedef struct { char *s; size_t len, cap; } Buf;

static void put(Buf *b, const char *s, size_t n)
{
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    memcpy(b->s + b->len, s, n);
    b->len += n;
    b->s[b->len] = 0;
}

static void put_str(Buf *b, const char *s) { put(b, s, strlen(s)); }

static void put_int(Buf *b, long long value)
{
    char number[32];
    snprintf(number, sizeof number, "%lld", value);
    put_str(b, number);
}

static void put_json_text(Buf *b, const char *s)
{
    char escaped[8];
    put_str(b, "\"");
    for (; *s; s++) {
        if (*s == '"' || *s == '\\') {
            escaped[0] = '\\';
            escaped[1] = *s;
            put(b, escaped, 2);
        } else if ((unsigned char) *s < 0x20) {
            snprintf(escaped, sizeof escaped, "\\u%04x", *s);
            put_str(b, escaped);
        } else {
            put(b, s, 1);
        }
    }
    put_str(b, "\"");
}

static void put_music(Buf *b, const Music *m)
{
    size_t i;
    put_str(b, "{");
    for (i = 0; i < FIELD_COUNT; i++) {
        const char *field = (const char *) m + FIELDS[i].offset;
        put_str(b, i ? ",\"" : "\"");
        put_str(b, FIELDS[i].key);
        put_str(b, "\":");
        if (FIELDS[i].text)
            put_json_text(b, *(char *const *) field);
        else
            put_int(b, *(const int *) field);
    }
    put_str(b, "}");
}

static const char *skip_space(const char *p)
{
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r')
        p++;
    return p;
}

/* Reads the JSON string at *pp (on its opening quote); \uXXXX becomes modified UTF-8, as JNI expects. */
static char *read_text(const char **pp)
{
    const char *p = *pp + 1;
    Buf b = {0};
    put(&b, "", 0);
    while (*p && *p != '"') {
        char c = *p;
        if (c == '\\' && p[1]) {
            p++;
            c = *p == 'n' ? '\n' : *p == 't' ? '\t' : *p == 'r' ? '\r' : *p == 'b' ? '\b' : *p == 'f' ? '\f' : *p;
            if (*p == 'u' && strlen(p) >= 5) {
                char hex[5] = {p[1], p[2], p[3], p[4], 0};
                unsigned code = (unsigned) strtoul(hex, NULL, 16);
                char utf8[3];
                if (code < 0x80 && code > 0) {
                    utf8[0] = (char) code;
                    put(&b, utf8, 1);
                } else if (code < 0x800) {
                    utf8[0] = (char) (0xC0 | code >> 6);
                    utf8[1] = (char) (0x80 | (code & 0x3F));
                    put(&b, utf8, 2);
                } else {
                    utf8[0] = (char) (0xE0 | code >> 12);
                    utf8[1] = (char) (0x80 | (code >> 6 & 0x3F));
                    utf8[2] = (char) (0x80 | (code & 0x3F));
                    put(&b, utf8, 3);
                }
                p += 5;
                continue;
            }
        }
        put(&b, &c, 1);
        p++;
    }
    *pp = *p ? p + 1 : p;
    return b.s;
}

/* Fills m from the flat JSON object the app sends; keys that are absent stay 0 or "". */
static void read_music(const char *p, Music *m)
{
    size_t i;
    memset(m, 0, sizeof *m);
    p = skip_space(p);
    if (*p == '{')
        p++;
    while (*(p = skip_space(p)) == '"') {
        char *key = read_text(&p), *text = NULL;
        long value = 0;
        p = skip_space(p);
        if (*p == ':')
            p = skip_space(p + 1);
        if (*p == '"')
            text = read_text(&p);
        else
            value = strtol(p, (char **) &p, 10);
        for (i = 0; i < FIELD_COUNT; i++) {
            char *field = (char *) m + FIELDS[i].offset;
            if (strcmp(FIELDS[i].key, key) != 0)
                continue;
            if (FIELDS[i].text && text && !*(char **) field) {
                *(char **) field = text;
                text = NULL;
            } else if (!FIELDS[i].text) {
                *(int *) field = text ? atoi(text) : (int) value;
            }
        }
        free(key);
        free(text);
        while (*p && *p != ',' && *p != '}')
            p++;
        if (*p == ',')
            p++;
    }
    for (i = 0; i < FIELD_COUNT; i++) {
        char **field = (char **) ((char *) m + FIELDS[i].offset);
        if (FIELDS[i].text && !*field)
            *field = strdup("");
    }
}

static void free_music(Music *m)
{
    size_t i;
    for (i = 0; i < FIELD_COUNT; i++)
        if (FIELDS[i].text)
            free(*(char **) ((char *) m + FIELDS[i].offset));
}

static jstring answer(JNIEnv *env, Buf *b)
{
    jstring s = (*env)->NewStringUTF(env, b->s);
    free(b->s);
    return s;
}

JNIEXPORT jstring JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_getMusicList(JNIEnv *env, jclass cls, jint position, jint size)
{
    Buf b = {0};
    int start = position < 0 ? 0 : position, i;
    put_str(&b, "{\"ret_state\":0,\"result\":[");
    pthread_mutex_lock(&lock);
    for (i = start; i < music_count && i < position + size; i++) {
        if (i > start)
            put_str(&b, ",");
        put_music(&b, &musics[i]);
    }
    pthread_mutex_unlock(&lock);
    put_str(&b, "]}");
    return answer(env, &b);
}

JNIEXPORT jstring JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_insertMusic(JNIEnv *env, jclass cls, jstring resultJson)
{
    Buf b = {0};
    Music m;
    const char *json = (*env)->GetStringUTFChars(env, resultJson, NULL);
    read_music(json, &m);
    (*env)->ReleaseStringUTFChars(env, resultJson, json);
    pthread_mutex_lock(&lock);
    if (music_count == music_capacity) {
        music_capacity = music_capacity ? music_capacity * 2 : 16;
        musics = realloc(musics, music_capacity * sizeof *musics);
    }
    m.id = next_id++;
    musics[music_count++] = m;
    pthread_mutex_unlock(&lock);
    put_str(&b, "{\"ret_state\":0}");
    return answer(env, &b);
}

JNIEXPORT jstring JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_deleteMusic(JNIEnv *env, jclass cls, jstring path)
{
    Buf b = {0};
    int i = 0, deleted = 0;
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    while (i < music_count) {
        if (strcmp(musics[i].path, name) == 0) {
            free_music(&musics[i]);
            memmove(&musics[i], &musics[i + 1], (music_count - i - 1) * sizeof *musics);
            music_count--;
            deleted++;
        } else {
            i++;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, name);
    put_str(&b, "{\"ret_state\":0,\"deleted\":");
    put_int(&b, deleted);
    put_str(&b, "}");
    return answer(env, &b);
}

JNIEXPORT jint JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_findMusic(JNIEnv *env, jclass cls, jstring fileName)
{
    int i, found = 0;
    const char *name = (*env)->GetStringUTFChars(env, fileName, NULL);
    pthread_mutex_lock(&lock);
    for (i = 0; i < music_count && !found; i++)
        found = strcmp(musics[i].path, name) == 0;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, fileName, name);
    return found;
}

/* The capacity of the folder named by the JVM property youdeliver.sd_dir. */
JNIEXPORT jstring JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_getSDStorge(JNIEnv *env, jclass cls)
{
    Buf b = {0};
    struct statvfs fs;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring dir = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "youdeliver.sd_dir"));
    const char *path = dir ? (*env)->GetStringUTFChars(env, dir, NULL) : ".";
    if (statvfs(path, &fs) == 0) {
        put_str(&b, "{\"ret_state\":0,\"total\":");
        put_int(&b, (long long) fs.f_blocks * fs.f_frsize);
        put_str(&b, ",\"free\":");
        put_int(&b, (long long) fs.f_bavail * fs.f_frsize);
        put_str(&b, "}");
    } else {
        put_str(&b, "{\"ret_state\":-1}");
    }
    if (dir)
        (*env)->ReleaseStringUTFChars(env, dir, path);
    return answer(env, &b);
}

JNIEXPORT jint JNICALL Java_com_ralterel_maike_youDeliver_util_Jniutil_initRpcSvr(JNIEnv *env, jclass cls, jstring ip)
{
    const char *address = (*env)->GetStringUTFChars(env, ip, NULL);
    pthread_mutex_lock(&lock);
    snprintf(device_ip, sizeof device_ip, "%s", address);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, ip, address);
    return 0;
}
